/*
 * Shows the user agreement text by reusing the forgot-password layout: initview hides the
 * password, verification and account sections and the confirm button, then shows a single TextView
 * filled with the trimmed agreement string resource. The title bar's back icon finishes the
 * screen.
 */
package com.EldeRo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.listener.TitleBarListener;
import com.example.eldeRo.R;

public class XieYi_Activity extends JichuActivity implements View.OnClickListener{

	private TitleBarUI titlebarUI;
	private TextView gaimima_queding_TV;
	private LinearLayout xiugai_mima_LL,xiugai_mima_LL2,xiugai_yanzheng_LL,xiugai_zhanghao_LL;
	private TextView xieyi_TV;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wangjimima);
		init();
	}

	private void init() {
		iniTitle();
		initview();
		initdata();
		onclick();
	}

	/***
	 * 加载标题
	 */
	private void iniTitle() {
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("用户协议");
		titlebarUI.setLeftImageResources(R.drawable.fanhui);
		titlebarUI.setListener(new TitleBarListener() {
			
			@Override
			public void zuobian() {
				finish();
			}
			
			@Override
			public void zhongjian() {
				
			}
			
			@Override
			public void youbian() {
				
			}
		});
	}
	
	/***
	 * 加载控件
	 */
	private void initview() {
		gaimima_queding_TV = (TextView) findViewById(R.id.gaimima_queding_TV);
		xiugai_mima_LL = (LinearLayout) findViewById(R.id.xiugai_mima_LL);
		xiugai_mima_LL2 = (LinearLayout) findViewById(R.id.xiugai_mima_LL2);
		xiugai_yanzheng_LL = (LinearLayout) findViewById(R.id.xiugai_yanzheng_LL);
		xiugai_zhanghao_LL = (LinearLayout) findViewById(R.id.xiugai_zhanghao_LL);
		xieyi_TV = (TextView) findViewById(R.id.xieyi_TV);
		
		// The confirm button is hidden here, yet onclick still gives it a listener that finishes
		// the screen.
		gaimima_queding_TV.setVisibility(View.GONE);
		xiugai_mima_LL.setVisibility(View.GONE);
		xiugai_mima_LL2.setVisibility(View.GONE);
		xiugai_yanzheng_LL.setVisibility(View.GONE);
		xiugai_zhanghao_LL.setVisibility(View.GONE);
		xieyi_TV.setVisibility(View.VISIBLE);
		
		// Trimming removes leading and trailing whitespace from the resource text before display.
		xieyi_TV.setText(getResources().getString(R.string.yonghuxieyi).trim());
	}
	
	private void initdata() {
		
	}
	
	private void onclick() {
		gaimima_queding_TV.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Reached only if the hidden confirm button becomes visible and is tapped.
		case R.id.gaimima_queding_TV:
			finish();
			break;

		default:
			break;
		}
	}
	
}
