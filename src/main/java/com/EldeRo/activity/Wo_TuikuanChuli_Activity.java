/*
 * Shows the signed-in user's refund records in a read-only pull-to-refresh list. init reads the
 * district names before getJK runs, because the load callback needs them to resolve each row's
 * area. Each successful load maps the rows into the shared list and installs a new adapter, and an
 * empty result shows a single prompt row instead. Pulling down clears the list and calls getJK
 * again. The click and selection callbacks required by the implemented interfaces do nothing here.
 */
package com.EldeRo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.adapter.Wo_ShenqingTuikuan_adapter;
import com.EldeRo.adapter.Wo_XiaofeiJilu_adapter;
import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.EldeRo.listener.TitleBarListener;
import com.EldeRo.servicemodel.JS_KaJuan_model;
import com.EldeRo.servicemodel.item_KaJuan_json_raws_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.state.AppStore;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wo_TuikuanChuli_Activity extends JichuActivity implements View.OnClickListener,Wo_ShenqingTuikuan_adapter.gengxin_jiageListener,PullToRefreshBase.OnRefreshListener2{
	private TitleBarUI titlebarUI;
	private PullToRefreshListView mylistview;
	private Wo_XiaofeiJilu_adapter adapter;
	private TextView YinCang_Tishi_TV;
	private RelativeLayout YinCang_LL;
	/**
	 * Rows for the list, cleared and refilled in place on each successful load.
	 */
	private ArrayList<Shangpin_Gouwu_entity> list=new ArrayList<Shangpin_Gouwu_entity>();
	/**
	 * District names. A SETAREA of n maps to entry n-1.
	 */
	private String [] ChengQu_LOCCITY;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wo_tuikuanchuli);
		init();
	}

	private void init() {
		iniTitle();
		initview();
		initdata();
		onclick();
	}
	
	private void iniTitle() {
		titlebarUI=(TitleBarUI)findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("退款处理");
		titlebarUI.setLeftImageResources(R.drawable.fanhui);
		titlebarUI.setListener(new TitleBarListener() {
			@Override
			public void zuobian() {
				finish();
			}
			@Override
			public void zhongjian() {}
			@Override
			public void youbian() {}
		});
	}

	private void initview() {
		mylistview=(PullToRefreshListView)findViewById(R.id.tuikuanListView);
		YinCang_LL=(RelativeLayout)findViewById(R.id.YinCang_LL);
		YinCang_Tishi_TV=(TextView)findViewById(R.id.YinCang_Tishi_TV);
		mylistview.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		mylistview.setOnRefreshListener(this);
	}
	private void initdata() {
		// Must be set before getJK, because the load callback indexes this array.
		ChengQu_LOCCITY=getResources().getStringArray(R.array.ChengQu_LOCCITY);
		getJK();
	}

	/**
	 * Loads only when a user id is present. The callback ends the refresh indicator whatever the
	 * result; without a user id it is ended at once.
	 */
	private void getJK() {
		if (AppStore.model!=null && AppStore.model.ID!=null) {
			ServiceShell.refundRecord(AppStore.model.ID, new DataCallback<JS_KaJuan_model>() {
				@Override
				public void run(ServiceContext context, JS_KaJuan_model data) {
					mylistview.onRefreshComplete();
					if (context.isSucceeded() && data != null && data.jsonResult != null) {
						if (data.jsonResult.rows!=null && data.jsonResult.rows.size()>0) {
							// Old rows are dropped only when the new result has rows; within
							// getJK, a failed call leaves the list as it was.
							list.clear();
							for (item_KaJuan_json_raws_model md:data.jsonResult.rows) {
								Shangpin_Gouwu_entity entity=new Shangpin_Gouwu_entity();
								
								// The record's PRICE fills the unit price field and SETNUM the
								// refunded-portion count. Every record is listed, with no filter
								// on the count.
								entity.Danjia=md.PRICE;
								entity.num_tuikuan=md.SETNUM;
								entity.Tupian_URL=md.SETMEALIMG;
								entity.Shangdian=md.HOTELNAME;
								entity.TaocanName=md.SETMEALNAME;
								entity.taocan_dingdan_id = md.ID;
								int loccity = 0;
								// Date text is the second and third dash-separated parts of
								// STARTTIME plus a space when present, then the usage hours with
								// ":00" appended to each.
								String[] riqi = md.STARTTIME.split("-");
								String str = "";
								if(riqi!=null && riqi.length>2){
									str = riqi[1] + "/" + riqi[2] + " ";
								}
								str += md.USESTARTTIME+":00" + "-" + md.USEENDTIME+":00";
								entity.riqi_xiaofei=str;
								// A non-numeric SETAREA leaves 0, and any value outside 1 to the
								// array length leaves the district unset.
								try {
									loccity = Integer.valueOf(md.SETAREA);
								} catch (Exception e) {}
								if( loccity > 0 && loccity <= ChengQu_LOCCITY.length )
									entity.Dizhi_diqu=ChengQu_LOCCITY[loccity-1];
								list.add(entity);
							}
							// A new adapter is built on each load, and it is the one that
							// pull-down refresh notifies after clearing.
							adapter = new Wo_XiaofeiJilu_adapter(Wo_TuikuanChuli_Activity.this, list);
							mylistview.setAdapter(adapter);
						}else {
							// With no records, a single prompt row replaces the list through
							// SimpleAdapter.
							List<Map<String, String>> c = new ArrayList<Map<String, String>>(); 
							HashMap<String, String> hashMap = new HashMap<String, String>();
							hashMap.put("tishi", "您没有退款套餐");
							c.add(hashMap);
							SimpleAdapter adapters = new SimpleAdapter(Wo_TuikuanChuli_Activity.this, 
									c, R.layout.null_shuju, new String[]{"tishi"}, new int[]{R.id.YinCang_Tishi_TVs});
							mylistview.setAdapter(adapters);
						}
					}
				}
			});
		} else {
			mylistview.onRefreshComplete();
		}
	}

	private void onclick() {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Required by the adapter listener interface; selection has no effect on this screen.
	 */
	@Override
	public void xunzhong(int position, double item_Zongjia, boolean isxuanzhong,boolean isadd) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Clears and notifies so old records vanish while getJK reloads.
		list.clear();
		if (adapter != null)
			adapter.notifyDataSetChanged();
		getJK();
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}
}
