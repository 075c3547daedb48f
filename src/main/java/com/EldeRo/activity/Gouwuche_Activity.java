/*
 * Shows a shopping cart built from locally stored package orders. Records with a count of zero or
 * below are deleted, and the ids of the rest are sent to the service. The callback keeps records
 * whose remaining stock covers the stored count and whose start hour is still ahead, deletes
 * records whose stock falls short, and hands the list to a Gouwu_adapter. The running total
 * zongjia is rebuilt by select-all, adjusted by xunzhong when the adapter reports a change, and
 * reset by succeed_Delete. Checkout passes the selected ids, zhekou and remaind to
 * XiaDan_Activity, while Zhihui greys out both buttons when the cart is empty.
 */
package com.EldeRo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.adapter.Gouwu_adapter;
import com.EldeRo.dbmodel.DingDan_Taocan_DB;
import com.EldeRo.dbmodel.DingDan_Taocan_Database;
import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.EldeRo.listener.TitleBarListener;
import com.EldeRo.servicemodel.Chaxun_Tijiao_model;
import com.EldeRo.servicemodel.item_Chaxun_Tijiao_data_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.tools.CommonTool;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Gouwuche_Activity extends JichuActivity implements
		View.OnClickListener, Gouwu_adapter.gengxin_jiageListener {
	/**
	 * Set in onCreate to the instance most recently created, cleared when that one is destroyed.
	 */
	public static Gouwuche_Activity activity;

	// 控件
	private TitleBarUI titlebarUI;
	private PullToRefreshListView mylistview;
	private TextView gouwu_jiesuan_TV;
	private TextView gouwu_zongjia_TV;
	private ImageView gouwu_quanxuan_IV;
	private LinearLayout gouwu_Quanxuan_LL;
	// 数据
	private boolean isQuanxuan = false;
	/**
	 * The adapter is built on this same list object, so edits here appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList<Shangpin_Gouwu_entity> list = new ArrayList<Shangpin_Gouwu_entity>();
	private Gouwu_adapter adapter;
	/**
	 * Sum of num × Danjia over the selected items; it is shown cast to int, so 12.9 appears as
	 * "12￥".
	 */
	private double zongjia = 0;
	private String[] ChengQu_LOCCITY;
	/**
	 * Keep these defaults until a query returns data; both are passed unchanged to
	 * XiaDan_Activity.
	 */
	private int zhekou = 100;
	private int remaind = -1;

	/**
	 * Rebuilt on each checkout click from the items selected at that moment.
	 */
	private ArrayList<String> list_Taocan_Xuanzhong = new ArrayList<String>();// 下单的套餐ID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_gouwuche);
		init();
	}

	@Override
	protected void onDestroy() {
		// Clears the static reference only while it still points here, so a newer cart activity
		// created before this one is destroyed keeps its reference.
		if (activity == this)
			activity = null;
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		default:
			break;
		}
	}

	private void init() {
		iniTitle();// 初始化titleBar
		initview();// 初始化控件
		initdata();// 初始化数据
		onclick();// 设置监听
	}

	private void iniTitle() {
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("购物车");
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
		mylistview = (PullToRefreshListView) findViewById(R.id.gouwuceListView);
		gouwu_jiesuan_TV = (TextView) findViewById(R.id.gouwu_jiesuan_TV);
		gouwu_zongjia_TV = (TextView) findViewById(R.id.gouwu_zongjia_TV);
		gouwu_quanxuan_IV = (ImageView) findViewById(R.id.gouwu_quanxuan_IV);
		gouwu_Quanxuan_LL = (LinearLayout) findViewById(R.id.gouwu_Quanxuan_LL);
		// zongjia is still 0 here, so the total starts as "0￥".
		gouwu_zongjia_TV.setText((int) zongjia + "￥");
	}

	private void initdata() {
		ArrayList<DingDan_Taocan_DB> arrayList = DingDan_Taocan_Database
				.chaxunAll();
		ArrayList<String> md = new ArrayList<String>();
		for (DingDan_Taocan_DB db : arrayList) {
			if (db.setNum > 0) {
				md.add(db.setId);
			} else {
				DingDan_Taocan_Database.shanchuEntityByid(db.setId);
			}
		}
		// list stays empty until the query callback fills it.
		getJK_ChaXun(md);
	}

	/** 删除商品成功 */
	public void succeed_Delete() {
		// Selected items are deleted from the local database by taocan_id and unselected ones
		// kept; the list is then cleared and refilled in place because the adapter holds that same
		// object.
		ArrayList<Shangpin_Gouwu_entity> lists = new ArrayList<Shangpin_Gouwu_entity>();
		for (Shangpin_Gouwu_entity en : list) {
			if (en.isXuanzhong) {
				DingDan_Taocan_Database.shanchuEntityByid(en.taocan_id);
			} else {
				lists.add(en);
			}
		}
		list.clear();
		for (Shangpin_Gouwu_entity en : lists) {
			list.add(en);
		}
		adapter.notifyDataSetChanged();
		// isQuanxuan has just been set to false, so the unselected icon is the one shown below.
		isQuanxuan = false;
		zongjia = 0;
		gouwu_zongjia_TV.setText((int) zongjia + "￥");
		if (isQuanxuan) {
			gouwu_quanxuan_IV.setImageResource(R.drawable.xuanzhong);
		} else {
			gouwu_quanxuan_IV.setImageResource(R.drawable.weixuanzhong);
		}
		// An empty cart disables checkout and select-all.
		Zhihui(((list.size() <= 0) ? true : false));
	}

	private void onclick() {
		gouwu_jiesuan_TV.setOnClickListener(this);
		gouwu_Quanxuan_LL.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gouwu_Quanxuan_LL:
			// The total is rebuilt from scratch: selecting all of 2 × 30 and 1 × 45 gives 105, and
			// deselecting all leaves 0.
			zongjia = 0;
			isQuanxuan = isQuanxuan ? false : true;
			for (int i = 0; i < list.size(); i++) {
				list.get(i).isXuanzhong = isQuanxuan;
				if (isQuanxuan) {
					zongjia += list.get(i).num * list.get(i).Danjia;
				}
			}
			adapter.notifyDataSetChanged();
			gouwu_zongjia_TV.setText((int) zongjia + "￥");
			if (isQuanxuan) {
				gouwu_quanxuan_IV.setImageResource(R.drawable.xuanzhong);
			} else {
				gouwu_quanxuan_IV.setImageResource(R.drawable.weixuanzhong);
			}
			break;
		case R.id.gouwu_jiesuan_TV:
			if (list_Taocan_Xuanzhong != null) {
				// Checkout is refused while the total is zero or below, which includes the case of
				// no item being selected.
				if (zongjia <= 0) {
					UI.showToast("请选择需要结算的订单！");
					return;
				}
				list_Taocan_Xuanzhong.clear();
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).isXuanzhong) {
						list_Taocan_Xuanzhong.add(list.get(i).taocan_id);
					}
				}

				Intent intent = new Intent(getBaseContext(),
						XiaDan_Activity.class);
				intent.putExtra("zhekou", zhekou);
				intent.putExtra("remaind", remaind);
				intent.putExtra("list_Taocan_Xuanzhong",
						list_Taocan_Xuanzhong);
				// Request code 1010 comes back to onActivityResult, whose switch only has the
				// default branch.
				startActivityForResult(intent, 1010);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Adapter callback: the total grows by item_Zongjia only when the item is selected and isadd
	 * is true, and shrinks in both other cases, so deselecting an item worth 30 takes 30 off.
	 */
	@Override
	public void xunzhong(int position, double item_Zongjia, boolean isxuanzhong,
			boolean isadd, String taocan_id) {
		if (isxuanzhong) {
			if (isadd) {
				zongjia += item_Zongjia;
			} else {
				zongjia -= item_Zongjia;
			}
		} else {
			zongjia -= item_Zongjia;
		}
		gouwu_zongjia_TV.setText((int) zongjia + "￥");
	}

	// 查询套餐
	private void getJK_ChaXun(ArrayList<String> md) {
		// Cleared before the request so items from an earlier query are not kept.
		list.clear();
		ServiceShell.ChaXuTaoCan(md,
				new DataCallback<Chaxun_Tijiao_model>() {

					@Override
					public void run(ServiceContext context,
							Chaxun_Tijiao_model data) {
						// On failure, null data or an empty result no adapter is built, and the
						// list stays empty.
						if (context.isSucceeded()) {
							if (data != null) {
								if (data.jsonResult != null) {
									if (data.jsonResult.data != null
											&& data.jsonResult.data.size() > 0) {
										zhekou = data.jsonResult.zhekou;
										remaind = data.jsonResult.remaind;
										String showtext = "";
										ChengQu_LOCCITY = getResources()
												.getStringArray(
														R.array.ChengQu_LOCCITY);
										ArrayList<DingDan_Taocan_DB> arrayList = DingDan_Taocan_Database
												.chaxunAll();
										for (int i = 0; i < data.jsonResult.data
												.size(); i++) {
											item_Chaxun_Tijiao_data_model model = data.jsonResult.data
													.get(i);
											// Each returned model is matched by id against every
											// local record; model.num is the remaining stock and
											// db.setNum the ordered count.
											for (DingDan_Taocan_DB db : arrayList) {
												if (db.setId
														.equals(model.id)) {
													// With enough stock the cart item is built;
													// otherwise the package name is collected for the
													// toast and the local record deleted.
													if (model.num >= db.setNum) {
														Shangpin_Gouwu_entity entity = new Shangpin_Gouwu_entity();
														entity.Danjia = db.setPrice;
														entity.num = db.setNum;
														int loccity = 0;
														try {
															loccity = Integer
																	.valueOf(db.locCity);
														} catch (Exception e1) {
														}
														// locCity is 1-based. Values from 1 to length map
														// to entry loccity-1, and a non-numeric value leaves
														// the region unset.
														if (loccity > 0
																&& loccity <= ChengQu_LOCCITY.length) {
															entity.Dizhi_diqu = ChengQu_LOCCITY[loccity - 1];
														}
														entity.Shangdian = db.hotelName;
														entity.Tupian_URL = db.setImage;
														entity.TaocanXiangqing = db.setName;
														entity.taocan_id = db.setId;
														entity.ShengyuShualiang = model.num;
														String riqi = "";
														// A startTime of three parts such as Y-MM-DD gives
														// riqi "MM/DD "; with fewer parts riqi stays empty.
														String[] riqis = model.startTime
																.split("-");
														if (riqis != null
																&& riqis.length > 2) {
															riqi = riqis[1]
																	+ "/"
																	+ riqis[2]
																	+ " ";
														}
														// 时间判断
														String time_Start = riqis[0] + " "
																+ riqi
																+ model.useStartTime;
														// The displayed text becomes month/day plus the hour
														// range, so useStartTime 9 and useEndTime 18 give
														// "MM/DD 9:00-18:00".
														riqi += model.useStartTime
																+ ":00"
																+ "-"
																+ model.useEndTime
																+ ":00";
														// The year comes from startTime, as month and day
														// do. A failed parse leaves dt1 null, and that item
														// is not shown.
														SimpleDateFormat df = new SimpleDateFormat(
																"yyyy MM/dd HH");
														Date dt1 = null;
														try {
															dt1 = df.parse(time_Start);
														} catch (ParseException e) {
															e.printStackTrace();
														}
														entity.riqi_xiaofei = riqi;
														// Only items whose start hour lies in the future are
														// added.
														if (dt1 != null
																&& dt1.getTime() > System
																		.currentTimeMillis()) {
															list.add(entity);
														}
													} else {
														showtext += db.setName
																+ ",";
														DingDan_Taocan_Database
																.shanchuEntityByid(model.id);
													}
												}
											}
										}
										// A new adapter is created on each successful query, and
										// this activity registers as its price listener so
										// xunzhong keeps zongjia in step.
										adapter = new Gouwu_adapter(
												Gouwuche_Activity.this,
												Gouwuche_Activity.this, list);
										adapter.setGengxin_jiageListener(Gouwuche_Activity.this);
										mylistview.setAdapter(adapter);
										// The trailing comma is removed before the names of
										// packages with too little stock are shown.
										if (!CommonTool.getIsNull(showtext)
												&& showtext.length() > 1) {
											showtext = showtext.substring(0,
													showtext.length() - 1);
											UI.showToast(showtext
													+ " 剩余数量不足，请重新下单");
										}
									}
								}
							}
						}
						// Runs whether or not the query succeeded, so the buttons always match the
						// list size after a response.
						Zhihui(((list.size() <= 0) ? true : false));
					}

				});

	}

	/**
	 * true clears the select-all flag and icon, greys the checkout background and makes both
	 * buttons unclickable; false re-enables both without touching the select-all flag or icon.
	 */
	public void Zhihui(boolean isZhihui) {
		if (isZhihui) {
			isQuanxuan = false;
			gouwu_quanxuan_IV.setImageResource(R.drawable.weixuanzhong);
			gouwu_jiesuan_TV
					.setBackgroundResource(R.drawable.queding_beijing_hui);
			gouwu_jiesuan_TV.setClickable(false);
			gouwu_Quanxuan_LL.setClickable(false);
		} else {
			gouwu_jiesuan_TV.setBackgroundResource(R.drawable.queding_beijing);
			gouwu_jiesuan_TV.setClickable(true);
			gouwu_Quanxuan_LL.setClickable(true);
		}
	}
}
