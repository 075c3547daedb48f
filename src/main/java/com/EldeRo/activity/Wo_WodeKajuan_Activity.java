/*
 * Shows the signed-in user's card vouchers in a pull-to-refresh list. onCreate builds the title
 * bar and views, and getJK asks ServiceShell.KaJuan for the user's rows. Its callback turns each
 * row into a Shangpin_Gouwu_entity in the shared list and binds that list to a new
 * Wo_Kaquan_adapter, or shows a one-row hint when the answer has no rows. Pulling down clears the
 * list and runs the same request again.
 */
package com.EldeRo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.adapter.Wo_Kaquan_adapter;
import com.EldeRo.adapter.Wo_ShenqingTuikuan_adapter;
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

/**
 * 我的卡券
 */
public class Wo_WodeKajuan_Activity extends JichuActivity implements
		View.OnClickListener, Wo_ShenqingTuikuan_adapter.gengxin_jiageListener, PullToRefreshBase.OnRefreshListener2
{
	private TitleBarUI titlebarUI;
	private PullToRefreshListView mylistview;
	private Wo_Kaquan_adapter adapter;
	/**
	 * The same list object is handed to every adapter built here, so clearing it and notifying the
	 * adapter empties the visible rows.
	 */
	private ArrayList<Shangpin_Gouwu_entity> list = new ArrayList<Shangpin_Gouwu_entity>();
	private TextView YinCang_Tishi_TV;
	private RelativeLayout YinCang_LL;
	/**
	 * City names picked by the 1-based SETAREA code of each row.
	 */
	private String[] ChengQu_LOCCITY;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wo_tuikuanchuli);
		init();
	}

	/**
	 * 初始化
	 */
	private void init()
	{
		iniTitle();
		initview();
		initdata();
		onclick();
	}

	/**
	 * 初始化标题栏
	 */
	private void iniTitle()
	{

		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("我的卡券");

		titlebarUI.setLeftImageResources(R.drawable.fanhui);
		titlebarUI.setListener(new TitleBarListener()
		{

			@Override
			public void zuobian()
			{
				finish();
			}

			@Override
			public void zhongjian()
			{

			}

			@Override
			public void youbian()
			{

			}
		});
	}

	/**
	 * 找控件
	 */
	private void initview()
	{
		mylistview = (PullToRefreshListView) findViewById(R.id.tuikuanListView);
		// Loaded before getJK is called on the next line, because the callback indexes this array.
		ChengQu_LOCCITY = getResources().getStringArray(R.array.ChengQu_LOCCITY);
		YinCang_LL = (RelativeLayout) findViewById(R.id.YinCang_LL);
		YinCang_Tishi_TV = (TextView) findViewById(R.id.YinCang_Tishi_TV);
		mylistview.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		mylistview.setOnRefreshListener(this);
		getJK();
	}

	private void getJK()
	{
		// Without a signed-in user id no request is sent and the list keeps whatever it shows.
		if (AppStore.model!=null&&AppStore.model.ID!=null) {
			ServiceShell.KaJuan(AppStore.model.ID, new DataCallback<JS_KaJuan_model>() {
				
				@Override
				public void run(ServiceContext context, JS_KaJuan_model data) {
					// Ends the refresh animation whatever the outcome; on failure or a null result
					// nothing else changes.
					mylistview.onRefreshComplete();
					if (context.isSucceeded()&&data!=null&&data.jsonResult!=null) {
						if (data.jsonResult.rows != null && data.jsonResult.rows.size() > 0) {
							list.clear();
							for(item_KaJuan_json_raws_model md:data.jsonResult.rows){
								Shangpin_Gouwu_entity entity = new Shangpin_Gouwu_entity();
								entity.Danjia = md.PRICE;
								entity.num_tuikuan = md.SETNUM;
								entity.Tupian_URL = md.SETMEALIMG;
								entity.Shangdian = md.HOTELNAME;
								entity.TaocanName = md.SETMEALNAME;
								entity.taocan_dingdan_id = md.ID;
								// Keeps the second and third dash-separated parts of STARTTIME.
								// For example, "a-05-07" with USESTARTTIME "9" and USEENDTIME "18"
								// gives "05/07 9:00-18:00". With fewer than three parts only the
								// time range remains.
								String[] riqi = md.STARTTIME.split("-");
								String str = "";
								if (riqi!=null&&riqi.length>2) {
									str = str+riqi[1]+"/"+riqi[2]+" ";
								}
								str = str+md.USESTARTTIME+":00-"+md.USEENDTIME+":00";
								entity.riqi_xiaofei = str;
								// A SETAREA that is not a number leaves 0, which fails the range
								// check below, so Dizhi_diqu stays unset; "3" picks
								// ChengQu_LOCCITY[2].
								int loccity = 0;
								try {
									loccity = Integer.valueOf(md.SETAREA);
								} catch (Exception e) {
								}
								if (loccity>0&&loccity<=ChengQu_LOCCITY.length) {
								 entity.Dizhi_diqu = ChengQu_LOCCITY[loccity-1];
								}
								list.add(entity);
							}
							adapter = new Wo_Kaquan_adapter(
									Wo_WodeKajuan_Activity.this, list);
							mylistview.setAdapter(adapter);
						}else {
							// An empty row list replaces the list's adapter with a single-row
							// SimpleAdapter that puts the hint text into R.id.YinCang_Tishi_TVs of
							// the null_shuju layout.
							List<Map<String, String>>c=new ArrayList<Map<String,String>>();
							HashMap<String, String> hashMap = new HashMap<String, String>();
							hashMap.put("tishi","小奢提醒您赶紧去下单喽!" );
							c.add(hashMap);
							SimpleAdapter adapters=new SimpleAdapter(Wo_WodeKajuan_Activity.this, c, R.layout.null_shuju,
									new String[]{"tishi"}, new int[]{R.id.YinCang_Tishi_TVs});
							mylistview.setAdapter(adapters);
						}
					}
				}
			});
		}
	}

	/**
	 * 初始化数据
	 */
	private void initdata()
	{
		getJK();
	}

	/**
	 * 绑定监听事件
	 */
	private void onclick()
	{

	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	public void xunzhong(int position, double item_Zongjia,
			boolean isxuanzhong, boolean isadd)
	{

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView)
	{
		// Clears first so the old rows disappear before the new answer arrives; getJK refills the
		// list only if rows come back.
		list.clear();
		if (adapter != null)
			adapter.notifyDataSetChanged();
		getJK();
	}

	/**
	 * Left empty because the list is set to pull-down mode only.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView)
	{

	}

}
