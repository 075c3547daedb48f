/*
 * Shows the signed-in user's consumption records in a pull-to-refresh list. onCreate sets up the
 * title bar and views, reads the "type" intent extra, loads the city names and then calls getJK.
 * getJK asks ServiceShell.xiaofeiRecord for the rows. Its callback maps each row to a
 * Shangpin_Gouwu_entity tagged with type 1 in the shared list and binds that list to a new
 * Wo_XiaofeiJilu_adapter, or shows a one-row hint when there are no rows. Pulling down clears the
 * list and repeats the request.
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

/**
 * 我的消费记录
 */
public class Wo_XiaoxiJilu_Activity extends JichuActivity implements
		View.OnClickListener, Wo_ShenqingTuikuan_adapter.gengxin_jiageListener, PullToRefreshBase.OnRefreshListener2
{
	private TitleBarUI titlebarUI;
	private PullToRefreshListView mylistview;
	private Wo_XiaofeiJilu_adapter adapter;
	/**
	 * The same list object is given to each new adapter, so clearing it and notifying the adapter
	 * empties the screen.
	 */
	private ArrayList<Shangpin_Gouwu_entity> list = new ArrayList<Shangpin_Gouwu_entity>();
	private TextView YinCang_Tishi_TV;
	private RelativeLayout YinCang_LL;
	private String[] ChengQu_LOCCITY;
	/**
	 * Holds the "type" intent extra, or -1 when the extra is absent.
	 */
	private int type = -1;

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
		// Must run after iniTitle, because init_intent writes to titlebarUI.
		init_intent();
		initdata();
		onclick();
	}

	private void init_intent() {
		type = getIntent().getIntExtra("type", -1);
		// Only a missing extra touches the title, and it sets the same text iniTitle already set;
		// any other value keeps it.
		if (type==-1) {
			titlebarUI.setZhongjianText("消费记录");
		}
	}

	/**
	 * 初始化标题栏
	 */
	private void iniTitle()
	{

		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("消费记录");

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
		YinCang_LL = (RelativeLayout) findViewById(R.id.YinCang_LL);
		YinCang_Tishi_TV = (TextView) findViewById(R.id.YinCang_Tishi_TV);
		mylistview.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		mylistview.setOnRefreshListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initdata()
	{
		// Loaded here, before getJK, because the callback indexes this array and initview does not
		// load it.
		ChengQu_LOCCITY = getResources().getStringArray(R.array.ChengQu_LOCCITY);
		getJK();
	}

	private void getJK()
	{
		// With no signed-in user id nothing is requested and the list is left unchanged.
		if (AppStore.model!=null&&AppStore.model.ID!=null) {
			ServiceShell.xiaofeiRecord(AppStore.model.ID, new DataCallback<JS_KaJuan_model>() {
				
				@Override
				public void run(ServiceContext context, JS_KaJuan_model data) {
					// Stops the refresh animation first; on failure or a null result nothing else
					// happens.
					mylistview.onRefreshComplete();
					if (context.isSucceeded()&&data!=null&&data.jsonResult!=null) {
						if (data.jsonResult.rows != null && data.jsonResult.rows.size() > 0) {
							list.clear();
							for(item_KaJuan_json_raws_model md:data.jsonResult.rows){
								Shangpin_Gouwu_entity entity = new Shangpin_Gouwu_entity();
								// Every entity built here is tagged with type 1 before it is
								// handed to Wo_XiaofeiJilu_adapter.
								entity.type = 1;
								entity.Danjia = md.PRICE;
								entity.num_tuikuan = md.SETNUM;
								entity.Tupian_URL = md.SETMEALIMG;
								entity.Shangdian = md.HOTELNAME;
								entity.TaocanName = md.SETMEALNAME;
								entity.taocan_dingdan_id = md.ID;
								// Uses the second and third dash-separated parts of STARTTIME as
								// month/day. For example, "a-05-07" with times "9" and "18" yields
								// "05/07 9:00-18:00".
								String[] riqi = md.STARTTIME.split("-");
								String str = "";
								if (riqi!=null&&riqi.length>2) {
									str = str+riqi[1]+"/"+riqi[2]+" ";
								}
								str = str+md.USESTARTTIME+":00-"+md.USEENDTIME+":00";
								entity.riqi_xiaofei = str;
								// A non-numeric SETAREA stays 0 and fails the 1..length check, so
								// no district is set; "1" maps to the first name.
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
							adapter = new Wo_XiaofeiJilu_adapter(
									Wo_XiaoxiJilu_Activity.this, list);
							mylistview.setAdapter(adapter);
						}else {
							// When the answer has no rows, a one-item SimpleAdapter shows the hint
							// text in the null_shuju layout instead of the records.
							List<Map<String, String>>c=new ArrayList<Map<String,String>>();
							HashMap<String, String> hashMap = new HashMap<String, String>();
							hashMap.put("tishi","您尚没有消费记录，赶紧去下单哟！" );
							c.add(hashMap);
							SimpleAdapter adapters=new SimpleAdapter(Wo_XiaoxiJilu_Activity.this, c, R.layout.null_shuju,
									new String[]{"tishi"}, new int[]{R.id.YinCang_Tishi_TVs});
							mylistview.setAdapter(adapters);
						}
					}
				}
			});
		}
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
		// Empties the shown rows at once; new rows appear only if the request returns some.
		list.clear();
		if (adapter != null)
			adapter.notifyDataSetChanged();
		getJK();
	}

	/**
	 * Empty because the list allows pulling down only.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView)
	{

	}

}
