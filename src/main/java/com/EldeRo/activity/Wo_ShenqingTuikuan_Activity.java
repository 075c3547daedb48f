/*
 * Loads the signed-in user's refundable set-meal rows into a pull-to-refresh list, tracks which
 * rows are selected and a running refund total, and submits the selection as a refund request.
 * getJK fetches the rows into the shared list and rebuilds the adapter. The adapter reports
 * per-row changes through xunzhong, while the select-all button recomputes the total itself.
 * Submitting groups the list by order id and sends only selected rows with portions above zero. It
 * then either closes the screen or reloads through getJK, which resets the selection and the
 * total.
 */
package com.EldeRo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.adapter.Wo_ShenqingTuikuan_adapter;
import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.EldeRo.listener.TitleBarListener;
import com.EldeRo.servicemodel.JS_Fefund_model;
import com.EldeRo.servicemodel.JS_SubmmitRefund_model;
import com.EldeRo.servicemodel.JS_Tuikuan_model;
import com.EldeRo.servicemodel.item_refundorder_model;
import com.EldeRo.servicemodel.item_tuikuan_json_raws_model;
import com.EldeRo.servicemodel.orderInfo_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.state.AppStore;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wo_ShenqingTuikuan_Activity extends JichuActivity implements View.OnClickListener,Wo_ShenqingTuikuan_adapter.gengxin_jiageListener,PullToRefreshBase.OnRefreshListener2{
	private TitleBarUI titlebarUI;
	private TextView price,tuikuan_jiesuan_TV,YinCang_Tishi_TV;
	private ImageView tuikuan_quanxuan_IV;
	private PullToRefreshListView mylistview;
	private Wo_ShenqingTuikuan_adapter adapter;
	/**
	 * Rows shown in the list. getJK refills this same instance, which the adapter also reads, so
	 * it must be changed in place and followed by a notify or a new adapter.
	 */
	private ArrayList<Shangpin_Gouwu_entity> list=new ArrayList<Shangpin_Gouwu_entity>();
	/**
	 * Running refund total. Only its integer part is displayed, so 59.8 shows as ￥59.
	 */
	private double fundPrice=0;
	/**
	 * Select-all state. Each press flips it and pushes the new value onto every row.
	 */
	private boolean isQuanxuan=false;
	private LinearLayout tuikuan_bottom_LL;
	private RelativeLayout YinCang_LL;
	/**
	 * District names. A row whose SETAREA is n gets entry n-1.
	 */
	private String [] ChengQu_LOCCITY;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wo_shenqingtuikuan);
		init();
	}

	private void init() {
		iniTitle();
		initview();
		onclick();
	}
	
	private void iniTitle() {
		titlebarUI=(TitleBarUI)findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("申请退款");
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
		price=(TextView)findViewById(R.id.tuikuan_zongjia_TV);
		tuikuan_jiesuan_TV=(TextView)findViewById(R.id.tuikuan_jiesuan_TV);
		tuikuan_quanxuan_IV=(ImageView)findViewById(R.id.tuikuan_quanxuan_IV);
		mylistview=(PullToRefreshListView)findViewById(R.id.tuikuanListView);
		tuikuan_bottom_LL=(LinearLayout)findViewById(R.id.tuikuan_bottom_LL);
		YinCang_LL=(RelativeLayout)findViewById(R.id.YinCang_LL);
		YinCang_Tishi_TV=(TextView)findViewById(R.id.YinCang_Tishi_TV);
		ChengQu_LOCCITY=getResources().getStringArray(R.array.ChengQu_LOCCITY);
		
		tuikuan_quanxuan_IV.setOnClickListener(this);
		tuikuan_jiesuan_TV.setOnClickListener(this);
		mylistview.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		mylistview.setOnRefreshListener(this);
		
		getJK();
	}
	private void initdata() {
		adapter = new Wo_ShenqingTuikuan_adapter(Wo_ShenqingTuikuan_Activity.this, list);
		adapter.setGengxin_jiageListener(Wo_ShenqingTuikuan_Activity.this);
		mylistview.setAdapter(adapter);
	}
	private void onclick() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tuikuan_quanxuan_IV:
			// The total is rebuilt from scratch here rather than adjusted, so earlier xunzhong
			// updates are discarded. Selecting all sums portions × unit price per row, e.g. 2 ×
			// 29.9 plus 1 × 10 gives 69.8, shown as ￥69. Deselecting all leaves 0.
			fundPrice=0;
			isQuanxuan=!isQuanxuan;
			for (int i = 0; i < list.size(); i++) {
				list.get(i).isXuanzhong=isQuanxuan?true:false;
				if(isQuanxuan){
					fundPrice+=(list.get(i).num*list.get(i).Danjia);    
				}
			}
			adapter.notifyDataSetChanged();
			price.setText("￥"+(int)fundPrice);
			
			if(isQuanxuan){
				tuikuan_quanxuan_IV.setImageResource(R.drawable.xuanzhong);
			}else {
				tuikuan_quanxuan_IV.setImageResource(R.drawable.weixuanzhong);
			}
			break;
		case R.id.tuikuan_jiesuan_TV:
			if (list!=null) {
				// Counts the selected portions. With none, the toast is shown and break leaves the
				// switch without building a request.
				int iN=0;
				for (Shangpin_Gouwu_entity sge : list) {
					if (sge.isXuanzhong) {
						iN+=sge.num;
					}
				}
				if (iN==0) {
					UI.showToast("请选择退款份数!");
					break;
				}
			}
			UI.showToast("提交退款信息");
			JS_SubmmitRefund_model data = new JS_SubmmitRefund_model();
			// No request is built or sent when no user is stored.
			if (AppStore.model!=null) {
				data.userId = AppStore.model.ID;
				List<ArrayList<Shangpin_Gouwu_entity>> listlist=new ArrayList<ArrayList<Shangpin_Gouwu_entity>>();
				//整理出订单列表
				{
					// Sorting puts equal order ids next to each other, so the loop below keeps one
					// copy of each by comparing with the previous id, e.g. B, A, B becomes A, B.
					String[] oidList = new String[list.size()];
					for(int i = 0; i < list.size(); i++){
						oidList[i] = list.get(i).dingdan_id;
					}
					Arrays.sort(oidList);
					List<String> selectOid = new ArrayList<String>();
					selectOid.add(oidList[0]);
					String lastStr = oidList[0];
					for( String str : oidList ){
						System.out.println("oidList999: "+str);
						if( !str.equals(lastStr) ){
							lastStr = str;
							selectOid.add(str);
						}
					}
					
					// Gathers every row of each distinct order into its own group, in sorted
					// order-id order.
					for(String se : selectOid )
					{
						System.out.println("seooid: "+se);
						ArrayList<Shangpin_Gouwu_entity> aItem = new ArrayList<Shangpin_Gouwu_entity>();
						boolean addFlag = false;
						for(int i = 0; i < list.size(); i++)
						{
							if(list.get(i).dingdan_id.equals(se))
							{
								aItem.add( list.get(i) );
								addFlag = true;
							}
						}
						if( addFlag ){
							listlist.add(aItem);
						}
					}
				}
				
				ArrayList<orderInfo_model> list_models = new ArrayList<orderInfo_model>();
				for( ArrayList<Shangpin_Gouwu_entity> enlist : listlist ){
					orderInfo_model om = new orderInfo_model();
					// The order id and amount come from the group's first row. Every row in a
					// group shares that order id, and the amount is truncated to an int.
					om.oid = enlist.get(0).dingdan_id;
					om.money = (int)enlist.get(0).oprice;
					System.out.println("oid:"+om.oid+"  money:"+om.money);
					om.setList = new ArrayList<item_refundorder_model>();
					boolean hadfund = false;
					for( Shangpin_Gouwu_entity en : enlist )
					{
						System.out.println("en.num="+en.num);
						// Rows that are unselected or have 0 portions are left out. An order with
						// no remaining rows is not sent at all.
						if ( en.isXuanzhong && en.num > 0 ) {
							System.out.println("aaaaa");
							hadfund = true;
							item_refundorder_model obj = new item_refundorder_model();
							obj.setId = en.taocan_id;
							obj.id = en.taocan_dingdan_id;
							// setNum carries the row's full portion count, and fundNum the
							// portions being refunded.
							obj.setNum = en.totalNum;
							obj.fundNum = en.num;
							obj.orderPrice = (int)en.zongjia;
							// Portions × unit price in fen, e.g. 2 portions at 29.9 give 5980.
							obj.refundPrice = (int) Math.round(en.num * en.Danjia * 100);
							om.setList.add(obj);
						}
					}
					if( hadfund ){
						list_models.add( om );
					}
				}
				data.orderinfo = list_models;
				
				ServiceShell.TiJiaoRefund(data, new DataCallback<JS_Tuikuan_model>() {
					@Override
					public void run(ServiceContext context, JS_Tuikuan_model data) {
						// A failed call or missing result shows nothing and keeps the screen as it
						// is. Code 0 closes it, and any other code reloads so the list and total
						// match the server again.
						if (context.isSucceeded() && data != null && data.jsonResult!=null) {
							if(data.jsonResult.code==0){
								UI.showToast("退款退理中。。。。");
								finish();
							}else {
								UI.showToast("部分退款失败，请重试");
								getJK();
							}
						}
					}
				});
			}
			break;
		}
	}
	
	private void getJK(){
		if (AppStore.model!=null && AppStore.model.ID!=null){
			ServiceShell.getRefundList(AppStore.model.ID, new DataCallback<JS_Fefund_model>() {
				@Override
				public void run(ServiceContext context, JS_Fefund_model data) {
					// Stops the pull-to-refresh spinner before looking at the result, so it also
					// ends on failure.
					mylistview.onRefreshComplete();
					if(context.isSucceeded() && data != null && data.jsonResult != null){
						if (data.jsonResult.rows!=null && data.jsonResult.rows.size()>0) {
							// The bottom total and submit bar shows only when there are rows; the
							// empty branch hides it.
							tuikuan_bottom_LL.setVisibility(View.VISIBLE);
							list.clear();
							// New rows start unselected at 0 portions, and so does the total.
							fundPrice=0;
							price.setText("￥0");
							isQuanxuan=false;
							tuikuan_quanxuan_IV.setImageResource(R.drawable.weixuanzhong);
							for (item_tuikuan_json_raws_model md:data.jsonResult.rows) {
								System.out.println("getRefundList==========");
								Shangpin_Gouwu_entity entity=new Shangpin_Gouwu_entity();
								
								entity.Danjia=md.SETPRICE;
								entity.zongjia=md.PRICE;
								entity.num=0;
								entity.totalNum = md.SETNUM;
								entity.Tupian_URL=md.SETMEALIMG;
								entity.Shangdian=md.HOTELNAME;
								entity.TaocanName=md.SETMEALNAME;
								entity.TaocanXiangqing=md.SETMEALNAME;
								entity.taocan_dingdan_id = md.ID;
								entity.taocan_id = md.SETID;
								entity.dingdan_id = md.OID;
								entity.oprice = md.OPRICE;
								// The consumption text is the second and third dash-separated
								// parts of STARTTIME plus a space, when there are at least three
								// parts, then the usage hours, e.g. USESTARTTIME 11 and USEENDTIME
								// 14 give "11:00-14:00" after that prefix.
								String[] riqi = md.STARTTIME.split("-");
								String str = "";
								if(riqi!=null && riqi.length>2){
									str = riqi[1] + "/" + riqi[2] + " ";
								}
								str += md.USESTARTTIME+":00" + "-" + md.USEENDTIME+":00";
								entity.riqi_xiaofei=str;
								// SETAREA is a 1-based index into ChengQu_LOCCITY. A non-numeric
								// value leaves 0, so no district is set.
								int loccity = 0;
								try {
									loccity = Integer.valueOf(md.SETAREA);
								} catch (Exception e) {}
								// Values above the array length are also skipped rather than
								// indexed.
								if( loccity > 0 && loccity <= ChengQu_LOCCITY.length ){
									entity.Dizhi_diqu=ChengQu_LOCCITY[loccity-1];
								}
								// Rows with no portions are not listed.
								if (entity.totalNum>0) {
									list.add(entity);
								}
							}
							// A new adapter is built on every successful load, so the select
							// listener is registered again on it.
							adapter = new Wo_ShenqingTuikuan_adapter(Wo_ShenqingTuikuan_Activity.this, list);
							adapter.setGengxin_jiageListener(Wo_ShenqingTuikuan_Activity.this);
							mylistview.setAdapter(adapter);
						}else {
							tuikuan_bottom_LL.setVisibility(View.GONE);
							// With no rows, the list shows a single prompt row through
							// SimpleAdapter, while the adapter field keeps pointing at the
							// previous adapter.
							List<Map<String, String>> c = new ArrayList<Map<String, String>>(); 
							HashMap<String, String> hashMap = new HashMap<String, String>();
							hashMap.put("tishi", "您没有退款套餐！");
							c.add(hashMap);
							SimpleAdapter adapters = new SimpleAdapter(Wo_ShenqingTuikuan_Activity.this, 
									c, R.layout.null_shuju, new String[]{"tishi"}, new int[]{R.id.YinCang_Tishi_TVs});
							mylistview.setAdapter(adapters);
						}
					}
				}
			});
		}
	}

	@Override
	public void xunzhong(int position, double item_Zongjia, boolean isxuanzhong,boolean isadd) {
		System.out.println(position+":"+item_Zongjia+":"+isxuanzhong+":"+isadd);
		if (isxuanzhong) {
			if (isadd) {
				fundPrice+=item_Zongjia;
				price.setText("￥"+(int) fundPrice);
			}else{
				fundPrice-=item_Zongjia;
				price.setText("￥"+(int) fundPrice);
			}
		}else {
			fundPrice-=item_Zongjia;
			price.setText("￥"+(int) fundPrice);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Clears the rows and refreshes the current adapter so stale rows vanish while getJK
		// reloads.
		list.clear();
		if (adapter != null)
			adapter.notifyDataSetChanged();
		getJK();
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}
}
