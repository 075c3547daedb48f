/*
 * Shows a fixed help text screen by reusing the layout activity_wangjimima: initview hides its
 * account, password and verification rows and its confirm button, and shows only xieyi_TV filled
 * from the string resource changjianwenti. The title bar shows "常见问题" and its left icon closes the
 * page. init runs title setup, view lookup, data setup and click wiring in that order so every
 * view is found before any listener is attached.
 */
package com.EldeRo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.listener.TitleBarListener;
import com.example.eldeRo.R;

public class Wenti_Activity extends JichuActivity implements View.OnClickListener{
	private TitleBarUI titlebarUI;
	private TextView gaimima_queding_TV;
	private LinearLayout xiugai_mima_LL;
	private LinearLayout xiugai_mima_LL2;
	private LinearLayout xiugai_yanzheng_LL;
	private LinearLayout xiugai_zhanghao_LL;
	private TextView xieyi_TV;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wangjimima);
		init();
	}

	/**
	 * initview must come before onclick, since onclick sets a listener on gaimima_queding_TV,
	 * which is null until it is looked up.
	 */
	private void init(){
		iniTitle();
		initview();
		initdata();
		onclick();
	}
	
	private void iniTitle() {
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("常见问题");
		titlebarUI.setLeftImageResources(R.drawable.fanhui);
		titlebarUI.setListener(new TitleBarListener() {
			@Override
			public void zuobian() {
				finish();
			}

			@Override
			public void zhongjian() {
			}

			// The right title icon is given no image here and no action.
			@Override
			public void youbian() {
			}
		});
	}

	private void initview() {
		gaimima_queding_TV = (TextView) findViewById(R.id.gaimima_queding_TV);
		xiugai_mima_LL = (LinearLayout) findViewById(R.id.xiugai_mima_LL);
		xiugai_mima_LL2 = (LinearLayout) findViewById(R.id.xiugai_mima_LL2);
		xiugai_yanzheng_LL = (LinearLayout) findViewById(R.id.xiugai_yanzheng_LL);
		xiugai_zhanghao_LL = (LinearLayout) findViewById(R.id.xiugai_zhanghao_LL);
		xieyi_TV = (TextView) findViewById(R.id.xieyi_TV);
		// The confirm button starts hidden, so its click handler can only run if some other code
		// makes it visible again.
		gaimima_queding_TV.setVisibility(View.GONE);
		xiugai_mima_LL.setVisibility(View.GONE);
		xiugai_mima_LL2.setVisibility(View.GONE);
		xiugai_yanzheng_LL.setVisibility(View.GONE);
		xiugai_zhanghao_LL.setVisibility(View.GONE);
		xieyi_TV.setVisibility(View.VISIBLE);
		// trim removes leading and trailing whitespace from the resource text, such as line breaks
		// left around the text in the string resource.
		xieyi_TV.setText(getResources().getString(R.string.changjianwenti).trim());
	}
	
	private void initdata(){
	}
	
	private void onclick() {
		gaimima_queding_TV.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the confirm button just closes the page.
		case R.id.gaimima_queding_TV:
			finish();
			break;
		}
	}
}
