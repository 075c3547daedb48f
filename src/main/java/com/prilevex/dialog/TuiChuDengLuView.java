/*
 * Dialog content view whose confirm image sends a broadcast intent with the boolean extra
 * "chongxin_denglu" set to true, then closes the dialog. setData stores an object and a flag.
 */
package com.prilevex.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilevex.AppContext;
import com.prilevex.R;
import com.prilevex.lib.L;
import com.prilevex.tools.ViewExtensions;

public class TuiChuDengLuView extends FrameLayout {
	private ImageView quedingIV;
	private int flag = 0;
	private Object object;
	public TuiChuDengLuView(Context context) {
		super(context);
		ViewExtensions.loadLayout(this, R.layout.tuichu_denglu_dialog);
		init();
	}
	public void setData(String power, Object object,int flag) {
		this.object = object;	
		this.flag = flag;
	}

	private void init() {
		quedingIV = (ImageView) findViewById(R.id.quedingIV);
		quedingIV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
					// The broadcast goes through the application context, so it can be sent from
					// this view.
					Intent intent = new Intent();  
						  intent.setAction("com.yunke.receiver.TiaoZhuanReceiver");  
						  intent.putExtra("chongxin_denglu", true);
					AppContext.getContext().sendBroadcast(intent);		
					L.dialog.closeDialog();
					
			}
		});
		

	}


}
