/*
 * Shows a screen whose title bar reads "分享给朋友" and whose left title-bar button closes the
 * activity. init sets up the title first, then the view, data and listeners. Those three setup
 * methods are empty, as is onClick.
 */
package com.EldeRo.activity;

import android.os.Bundle;
import android.view.View;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.listener.TitleBarListener;
import com.example.eldeRo.R;

/**
 * 文件名： Fenxiang_Activity.java <br>
 * 功能描述：分享给朋友的界面 <br>
 */
public class Fenxiang_Activity extends JichuActivity implements View.OnClickListener {
	private TitleBarUI titlebarUI; // 定制的titleBar

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain a TitleBarUI with id titlebarUI, or iniTitle fails on the cast
		// or on the null view.
		setContentView(R.layout.activity_zhuce);
		init();
	}

	private void init() {
		iniTitle();// 初始化titleBar
		initview();// 初始化控件
		initdata();// 初始化数据
		onclick();// 设置监听
	}

	private void iniTitle() {
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("分享给朋友");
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

	private void initview() {

	}

	private void initdata() {

	}

	private void onclick() {

	}

	@Override
	public void onClick(View v) {

	}

}
