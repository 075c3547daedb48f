/*
 * Home screen activity that shows one of two body views inside a FrameLayout, switching them when
 * the bottom navigation view reports a selection through getSelectID. On create it stores the
 * screen width and height in static fields, calls DingDan_Taocan_Database.ShanchuAll, builds the
 * home view and attaches it. The static selected index carries the last choice into onResume.
 */
package com.EldeRo.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.EldeRo.View.Shouye_SY_view;
import com.EldeRo.View.Shouye_WD_view;
import com.EldeRo.View.Xiabiao_View;
import com.EldeRo.dbmodel.DingDan_Taocan_Database;
import com.EldeRo.listener.NavigationViewListener;
import com.example.eldeRo.R;

public class Shouye_Activity extends JichuActivity implements NavigationViewListener{

	/** 底部 导航 */
	private Xiabiao_View shouye_Xiabiao_TV;

	/** 底部 导航 中间部分 */
	private FrameLayout mBody;

	/** 选择ID */
	public static int selected = 0;
	
	//当前
	public static Shouye_Activity activity;

	//首页
	private Shouye_SY_view shouye_SY_view;
	//我的
	private Shouye_WD_view shouye_WD_view;
	
	//中间部分FrameLayout
	private FrameLayout frameLayout;
	public static int w, h;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shouye);
		// Static reference lets other classes reach this instance, for example to call
		// ShuaXin_ShouYe.
		activity = this;
		w = getWindowManager().getDefaultDisplay().getWidth();
		h = getWindowManager().getDefaultDisplay().getHeight();
		DingDan_Taocan_Database.ShanchuAll();
		init();
	}

	private void init() {
		initview();
		initdata();
		onclick();
	}

	private void initview() {
		shouye_Xiabiao_TV = (Xiabiao_View) findViewById(R.id.shouye_Xiabiao_TV);
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		shouye_Xiabiao_TV.setSelectListener(this);
		if (shouye_SY_view == null) {
			shouye_SY_view = new Shouye_SY_view(this);
			mBody = shouye_SY_view;
		}
		shouye_Xiabiao_TV.setSelectId(0);
		setBody();
	}

	private void initdata() {

	}

	private void onclick() {

	}
	
	public void ShuaXin_ShouYe()
	{
		shouye_SY_view.initdata();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any nonzero selection refreshes the second view, which changeBody creates when index 1
		// is chosen.
		if (selected != 0) {
			shouye_WD_view.updata();
			shouye_WD_view.BanbenGengxin(0);
		}
	}

	/** 添加中间部分 */
	private void setBody() {
		if (mBody != null) {
			// Clearing first keeps exactly one body child in the frame.
			frameLayout.removeAllViews();
			frameLayout.addView(mBody);
		}
	}

	@Override
	public void getSelectID(int selectid) {
		selected = selectid;
		changeBody(selectid);
	}

	@Override
	public void getSelectID(int id, String id2) {

	}
	
	/**
	 * Choosing 1 while home shows creates the second view if needed, makes it mBody and swaps it
	 * in. Re-choosing 0 on home only calls init_updata. Any other id changes nothing.
	 */
	private void changeBody(int id) {
		switch (id) {
		case 0:
			if (shouye_SY_view == mBody) {
				if (shouye_SY_view == null) {
					shouye_SY_view = new Shouye_SY_view(this);
				}
				shouye_SY_view.init_updata();
				return;
			}
			if(shouye_SY_view == null)
			{
				shouye_SY_view = new Shouye_SY_view(this);
				shouye_WD_view = new Shouye_WD_view(this);
			}
			mBody = shouye_SY_view;
			break;
		case 1:
			if (shouye_WD_view == mBody) {
				return;
			}
			if(shouye_WD_view == null)
			{
				shouye_WD_view = new Shouye_WD_view(this);
			}
			mBody = shouye_WD_view;
			break;
		default:
			return;
		}
		setBody();
	}
}
