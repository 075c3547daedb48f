/*
 * Shows an order-confirmation screen for the set items whose ids arrive in the intent, checks them
 * against server stock and the local cart database, and submits the selected ones as an order paid
 * by balance or by WeChat. Creation runs the title, the views, the intent extras and then the
 * server query, whose callback builds the item list and the adapter and sums the initial total.
 * The running total zongjia is shared by the select-all handler, the adapter callbacks and the
 * payment step, and the adapter exists only after that callback has run. A successful balance
 * payment removes the selected items locally and calls succeed_Delete on the cart screen's static
 * instance.
 */
package com.EldeRo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.View.view_Tishi;
import com.EldeRo.adapter.Gouwu_adapter;
import com.EldeRo.adapter.Wo_ShenqingTuikuan_adapter;
import com.EldeRo.dbmodel.DingDan_Taocan_DB;
import com.EldeRo.dbmodel.DingDan_Taocan_Database;
import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.EldeRo.listener.TitleBarListener;
import com.EldeRo.servicemodel.Chaxun_Tijiao_model;
import com.EldeRo.servicemodel.JS_Dingdan_Fanhui_model;
import com.EldeRo.servicemodel.JS_XiaDan_model;
import com.EldeRo.servicemodel.item_Chaxun_Tijiao_data_model;
import com.EldeRo.servicemodel.item_order_model;
import com.EldeRo.servicemodel.orderList_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.state.AppStore;
import com.EldeRo.tools.CommonTool;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class XiaDan_Activity extends JichuActivity implements View.OnClickListener,Wo_ShenqingTuikuan_adapter.gengxin_jiageListener, com.EldeRo.adapter.Gouwu_adapter.gengxin_jiageListener
{
	/**
	 * Static reference to the live instance so other screens can reach it; onDestroy clears it
	 * only while it still points to this instance, so a newer instance stays set.
	 */
	public static XiaDan_Activity activity;
	
	private TitleBarUI titlebarUI;
	
	private ArrayList<Shangpin_Gouwu_entity> list=new ArrayList<Shangpin_Gouwu_entity>();
	
	private PullToRefreshListView mylistview;
	private TextView tuikuan_jiesuan_TV,tuikuan_zongjia_TV,tuikuan_zhekou_TV;
	private ImageView tuikuan_quanxuan_IV;
	private Gouwu_adapter adapter;
	
	private boolean isQuanxuan=false;
	private double zongjia=0;
	/**
	 * Discount percentage, where 100 means none; for example, 90 appears as 9.0 in the payment
	 * dialog.
	 */
	private int zhekou=100;//折扣
	/**
	 * Balance passed in by the intent; -1 means none was passed, which sends submission straight
	 * to WeChat pay.
	 */
	private int remaind=-1;//余额
	
	private String[] ChengQu_LOCCITY;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity=this;
		setContentView(R.layout.activity_wo_shenqingtuikuan);
		init();
	}

	@Override
	protected void onDestroy()
	{
		if(activity==this)
			activity=null;
		super.onDestroy();
	}

	private void init()
	{
		iniTitle();
		initview();
		initdata();
		onclick();
	}
	
	private void iniTitle()
	{
		titlebarUI=(TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("确定订单信息");
		titlebarUI.setLeftImageResources(R.drawable.fanhui);
		titlebarUI.setListener(new TitleBarListener()
		{
			
			@Override
			public void zuobian()
			{
				XiaDan_Activity.this.finish();
				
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
	
	private void initview()
	{
		mylistview=(PullToRefreshListView) findViewById(R.id.tuikuanListView);
		tuikuan_jiesuan_TV=(TextView) findViewById(R.id.tuikuan_jiesuan_TV);
		tuikuan_zongjia_TV=(TextView) findViewById(R.id.tuikuan_zongjia_TV);
		tuikuan_zhekou_TV=(TextView) findViewById(R.id.tuikuan_zhekou_TV);
		tuikuan_quanxuan_IV=(ImageView) findViewById(R.id.tuikuan_quanxuan_IV);
		tuikuan_jiesuan_TV.setText("提交订单");
		// The total is shown truncated to whole units, so 12.8 displays as "12￥".
		tuikuan_zongjia_TV.setText(((int)zongjia)+"￥");
		// msgApi must exist before any submission callback, because that callback calls sendReq on
		// it.
		msgApi= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		init_intetn();
	}
	private void init_intetn() {
		Intent intent=getIntent();
		// Balance and discount are read only when the id list extra is present; otherwise the
		// defaults stay and initdata queries nothing.
		if(intent.getSerializableExtra("list_Taocan_Xuanzhong")!=null)
		{
			remaind=intent.getIntExtra("remaind", -1);
			zhekou=intent.getIntExtra("zhekou", 100);
			if(zhekou<100)
			{
			}
			list_Taocan_Xuanzhong=(ArrayList<String>) intent.getSerializableExtra("list_Taocan_Xuanzhong");
		}
	}
	
	private ArrayList<String> list_Taocan_Xuanzhong;
	
	private void initdata()
	{
		if(list_Taocan_Xuanzhong!=null)
		{
			getJK_ChaXun(list_Taocan_Xuanzhong);
		}
		
	}
	
	private void onclick()
	{
		tuikuan_jiesuan_TV.setOnClickListener(this);
		tuikuan_quanxuan_IV.setOnClickListener(this);
	}
	
	/**
	 * Deletes every selected item from the local database and keeps only the unselected ones in
	 * the list, then resets the total and the select-all icon and repeats the removal on the cart
	 * screen if it is alive. It uses adapter, so it can run only after the query callback has
	 * created it.
	 */
	public void succeed_Delete() {
		ArrayList<Shangpin_Gouwu_entity> lists=new ArrayList<Shangpin_Gouwu_entity>();
		for(Shangpin_Gouwu_entity en:list)
		{
			if(en.isXuanzhong)
			{
				DingDan_Taocan_Database.shanchuEntityByid(en.taocan_id);
			}else
				lists.add(en);
		}
		list.clear();
		for(Shangpin_Gouwu_entity en:lists)
			list.add(en);
		adapter.notifyDataSetChanged();
		isQuanxuan=false;
		zongjia=0;
		tuikuan_zongjia_TV.setText(((int)zongjia)+"￥");
		if(isQuanxuan)
		tuikuan_quanxuan_IV.setImageResource(R.drawable.xuanzhong);
		else
			tuikuan_quanxuan_IV.setImageResource(R.drawable.weixuanzhong);
		
		if(Gouwuche_Activity.activity!=null)
			Gouwuche_Activity.activity.succeed_Delete();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tuikuan_quanxuan_IV ://全选
			zongjia=0;
			// Toggling recomputes the total from scratch: selecting all sums num*Danjia over the
			// items, so 2×30 plus 1×50 gives 110, while deselecting leaves 0.
			isQuanxuan=!isQuanxuan;
			for(int i=0;i<list.size();i++)
			{
				list.get(i).isXuanzhong=isQuanxuan;
				if(isQuanxuan)
				zongjia+=list.get(i).num*list.get(i).Danjia;
			}
			adapter.notifyDataSetChanged();
			tuikuan_zongjia_TV.setText(((int)zongjia)+"￥");
			if(isQuanxuan)
			tuikuan_quanxuan_IV.setImageResource(R.drawable.xuanzhong);
			else
				tuikuan_quanxuan_IV.setImageResource(R.drawable.weixuanzhong);
			break;
		case R.id.tuikuan_jiesuan_TV :
			UI.showToast("提交订单");
			// With a known balance, a balance below the total goes straight to WeChat pay ("0");
			// otherwise the dialog lets the user choose. For example, remaind 80 against zongjia
			// 110 goes to WeChat.
			if(remaind!=-1)//使用余额支付 
			{
				if(remaind<zongjia)
				{
					Weixinzhifu("0");
					return;
				}
				showDialogs();
			}
			else
				Weixinzhifu("0");
			break;
		default:
			break;
		}
	}
	
	
	private void getJK_ChaXun(final ArrayList<String> md)
	{
		// 购物车详情
		list.clear();
		// Asks the server for the current stock of the given set ids; the callback runs later and
		// is the only place where list, adapter and the initial total are built.
		ServiceShell.ChaXuTaoCan(md, new DataCallback<Chaxun_Tijiao_model>()
		{
			
			@Override
			public void run(ServiceContext context, Chaxun_Tijiao_model data)
			{
				if (context.isSucceeded())
				{
					if (data != null&&data.jsonResult!=null&&data.jsonResult.data!=null&&data.jsonResult.data.size()>0)
					{
						String showtext="";
						
						ChengQu_LOCCITY = getResources().getStringArray(R.array.ChengQu_LOCCITY);
						ArrayList<DingDan_Taocan_DB> arrayList= DingDan_Taocan_Database.chaxunAll();
						
						//后台返回ID
						for (int i=0;i<data.jsonResult.data.size();i++)
						{
							item_Chaxun_Tijiao_data_model model=data.jsonResult.data.get(i);
							//本地缓存id 
							for(DingDan_Taocan_DB db:arrayList)
							{
								// Each server item is matched to cached rows by set id. A row is
								// kept only if the server count model.num covers the cached
								// quantity; otherwise its name is collected for the toast and the
								// cached row is deleted.
								if(db.setId.equals(model.id))
								{
									if(model.num>=db.setNum)
									{
										Shangpin_Gouwu_entity entity=new Shangpin_Gouwu_entity();
										entity.Danjia=db.setPrice;
										
										entity.num=db.setNum;
										int loccity=0;
										try
										{
											// A non-numeric locCity leaves loccity at 0, so no
											// area is set.
											loccity=Integer.valueOf(db.locCity);
										} catch (Exception e)
										{
											
										}
										// locCity is a 1-based index into the city array, so "3"
										// picks the third entry.
										if(loccity>0&&loccity<=ChengQu_LOCCITY.length)
										{
											entity.Dizhi_diqu=ChengQu_LOCCITY[loccity-1];
										}
										
										entity.Shangdian=db.hotelName;
										entity.Tupian_URL=db.setImage;
										entity.TaocanXiangqing=db.setName;
										entity.taocan_id=db.setId;
										entity.ShengyuShualiang=model.num;
										entity.isXuanzhong=true;
										// A start time that splits into three dash parts gives
										// "part1/part2 ", followed by the hour range; for example,
										// hours 9 and 18 add "9:00-18:00".
										String[] riqi = model.startTime.split("-");
										String str = "";
										if (riqi != null && riqi.length > 2)
										{
											str = riqi[1] + "/" + riqi[2] + " ";
										}
										str += model.useStartTime + ":00-" + model.useEndTime + ":00";
										
										entity.riqi_xiaofei=str;
										// Every kept item starts selected, so its price×quantity
										// goes into the total.
										zongjia+=db.setPrice*db.setNum;
										
										entity.startTime = model.startTime;
										entity.useStartTime = model.useStartTime;
										entity.useEndTime = model.useEndTime;
										list.add(entity);
									}else
									{
										showtext+=db.setName+",";
										DingDan_Taocan_Database.shanchuEntityByid(model.id);
									}
								}
							}
							
						}

						// Select-all is marked only when the total is nonzero.
						if(zongjia!=0){
							isQuanxuan=true;
							tuikuan_quanxuan_IV.setImageResource(R.drawable.xuanzhong);
							tuikuan_zongjia_TV.setText(((int)zongjia)+"￥");
						}
						adapter=new Gouwu_adapter(null, XiaDan_Activity.this, list);
						adapter.setGengxin_jiageListener(XiaDan_Activity.this);
						mylistview.setAdapter(adapter);
						// The trailing comma is dropped before the collected names appear in the
						// toast.
						if(!CommonTool.getIsNull(showtext)&&showtext.length()>1)
						{
							showtext=showtext.substring(0,showtext.length()-1);
							UI.showToast(showtext+" 剩余数量不足，请重新下单");
						}
					}
				}
			}
		});
	
	}
	

	/**
	 * Adapter callback: adds item_Zongjia to the total when the item is selected and isadd is
	 * true, and otherwise subtracts it.
	 */
	@Override
	public void xunzhong(int position,double item_Zongjia, boolean isxuanzhong, boolean isadd)
	{
		if(isxuanzhong)
		{
			if(isadd)
			{
				zongjia+=item_Zongjia;
			}else
			{
				zongjia-=item_Zongjia;
			}
		}else
		{
			zongjia-=item_Zongjia;
		}
		
		tuikuan_zongjia_TV.setText(((int)zongjia)+"￥");
		
	}
	/**
	 * Same arithmetic for the overload that also passes a set id, which this method does not use.
	 */
	@Override
	public void xunzhong(int position,double item_Zongjia, boolean isxuanzhong, boolean isadd,String setid)
	{
		if(isxuanzhong)
		{
			if(isadd)
			{
				zongjia+=item_Zongjia;
			}else
			{
				zongjia-=item_Zongjia;
			}
		}else
		{
			zongjia-=item_Zongjia;
		}
		
		tuikuan_zongjia_TV.setText(((int)zongjia)+"￥");
		
	}
	
	private void showDialogs()
	{
		// The dialog is shown before its window is configured, and the custom view is set as
		// content last.
		final AlertDialog dlg = new AlertDialog.Builder(XiaDan_Activity.this).create();
		dlg.show();
		Window window = dlg.getWindow();
		dlg.setCanceledOnTouchOutside(false);
		window.setGravity(Gravity.CENTER);
		view_Tishi view = new view_Tishi(XiaDan_Activity.this, 1);
		// For a discount from 1 to 99, the message shows zhekou/10 and the saving
		// zongjia*(100-zhekou)/100; zhekou 90 with a total of 110 gives 9.0 and 11.0.
		if(zhekou>0&&zhekou<100)
			view.setMessage("支付方式?（余额支付可享"+(double) zhekou/10+"折优惠，立减"+(zongjia*(100-zhekou)/100)+"元）");
		else
			view.setMessage("支付方式?");
		
		view.setOnselect_Listener(new view_Tishi.onselect_Listener()
		{
			@Override
			public void select(Boolean isweixin) {
				dlg.dismiss();
				// The WeChat choice submits payType "0", and the other choice submits "1".
				if(isweixin)
				{
					Weixinzhifu("0");
				}else
				{
					Weixinzhifu("1");
				}
			}
		});
		android.view.WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.setContentView(view);
	}
	IWXAPI msgApi;

	private void Weixinzhifu(final String payType) // 提交订单，payType为"1"时余额支付，否则微信支付
	{
		JS_XiaDan_model  data=new JS_XiaDan_model();
		// With no user model in AppStore, nothing is submitted.
		if(AppStore.model!=null)
		{
			
			data.userId=AppStore.model.ID;
			ArrayList<orderList_model> list_models=new ArrayList<orderList_model>();
			for(Shangpin_Gouwu_entity en:list)
			{
				if(en.isXuanzhong)
				{
					// Each selected item is reloaded from the database by its set id to get the
					// hotel and price fields.
					DingDan_Taocan_DB db= DingDan_Taocan_Database.chaxun_id(en.taocan_id);
					
					orderList_model object=new orderList_model();
					boolean iscunzai=false;
					// Orders are grouped by hotel: an existing orderList_model with the same
					// hotelId receives the item, otherwise the fresh object gets a one-element
					// setList and is appended.
					for(int i=0;i<list_models.size();i++)
					{
						if(list_models.get(i).hotelId.equals(db.hotelId))
						{
							iscunzai=true;
							object=list_models.get(i);
							break;
						}
					}
						
					object.hotelId=db.hotelId;
					object.hotelName=db.hotelName;
					object.locCity=""+db.locCity;
					ArrayList<item_order_model> models=new ArrayList<item_order_model>();
					item_order_model item_order_model = new item_order_model();
					// Sent prices are the cached price multiplied by zhekou; price 30, quantity 2
					// and zhekou 100 give setPrice 3000 and orderPrice 6000.
					item_order_model.orderPrice = db.setNum*db.setPrice*zhekou;
					item_order_model.setNum = db.setNum;
					item_order_model.setPrice=db.setPrice*zhekou;
					item_order_model.setId=""+db.setId;
					item_order_model.setName=db.setName;
					item_order_model.setImage=db.setImage;
					item_order_model.startTime = ""+en.startTime;
					item_order_model.useStartTime = ""+en.useStartTime;
					item_order_model.useEndTime = ""+en.useEndTime;
					if(iscunzai)
						object.setList.add(item_order_model);
					else
					{
						models.add(item_order_model);
						object.setList=models;
						list_models.add(object);
					}
					
				}
			}
			data.orderList=list_models;
			// The third argument is (int)zongjia times (100-zhekou), with the cast applied before
			// the multiplication; a total of 110.5 and zhekou 90 give "1100".
			ServiceShell.TiJiaoDingDan(data,payType,(int)zongjia*(100-zhekou)+"",new DataCallback<JS_Dingdan_Fanhui_model>()
			{
				@Override
				public void run(ServiceContext context, JS_Dingdan_Fanhui_model data)
				{
					if (context.isSucceeded())
					{
						if (data != null&&data.jsonResult!=null)
						{
							// Code 0 on a balance order counts as paid, so local removal runs and
							// no WeChat request is made; any other result falls through to
							// building a PayReq from the returned fields.
							if(payType.equals("1")&&data.jsonResult.code==0)
							{
								UI.showToast("余额支付成功！");
								succeed_Delete();
								return;
							}
							
							UI.showToast("获取订单中。。。。");
							PayReq req = new PayReq();
							req.appId = data.jsonResult.appId;
							req.partnerId = data.jsonResult.partnerId;
							req.prepayId = data.jsonResult.prepayId;
							req.packageValue = "Sign=WXPay";
							req.nonceStr = data.jsonResult.nonceStr;
							req.timeStamp = data.jsonResult.timeStamp;
							req.sign = data.jsonResult.paySign;
							Log.e("XiaDan", req.appId+"==request.appId\n" + req.partnerId+"==request.partnerId\n" + req.packageValue+"==request.packageValue\n" + req.timeStamp+"==request.timeStamp\n");
							msgApi.registerApp("YOUR_WECHAT_APP_ID");
							// Hands the request to the WeChat client through the API created in
							// initview.
							msgApi.sendReq(req);
							
						} 
					}
				}
			});
		}
	}
}
