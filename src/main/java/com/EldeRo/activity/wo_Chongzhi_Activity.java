/*
 * Shows the user's top-up history in a pull-to-refresh list and starts a WeChat Pay top-up for the
 * typed amount. The intent extra "type" switches the screen to withdrawal labels; in that mode the
 * confirm button does nothing. onResume reloads the history and clears the inputs each time the
 * screen becomes visible. chongzhi() asks the server for a prepay order and passes the returned
 * signing fields to the WeChat API as a PayReq. Both chongzhi() and getJK() return early when
 * AppStore.model is null.
 */
package com.EldeRo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.adapter.Wo_Chongzhi_adapter;
import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.EldeRo.listener.TitleBarListener;
import com.EldeRo.servicemodel.JS_ChongzhiList_model;
import com.EldeRo.servicemodel.JS_Dingdan_Fanhui_model;
import com.EldeRo.servicemodel.item_Chongzhilist_json_raws_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.state.AppStore;
import com.EldeRo.tools.CommonTool;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class wo_Chongzhi_Activity extends JichuActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2{

	private PullToRefreshListView  mylistview;
	Wo_Chongzhi_adapter    adapter;

	
	private TitleBarUI   titlebarUI;
	
	private TextView     Chongzhi_jiner_TV,
	                     Chongzhi_tishi_TV;
	
	private EditText     Chongzhi_ShuLV_ED;
	
	/**
	 * Backing list shared with the adapter; getJK() refills it in place, so the adapter and this
	 * field keep referring to the same object.
	 */
	private ArrayList<Shangpin_Gouwu_entity>  list = new ArrayList<Shangpin_Gouwu_entity>();

	public ArrayList<Shangpin_Gouwu_entity> getList() {
		return list;
	}

	public void setList(ArrayList<Shangpin_Gouwu_entity> list) {
		this.list = list;
	}
	
	/**
	 * 判断当前是充值还是提现类型  type为1时为提现  否则为充值
	 */
	
	private int                     type = -1;
	
	IWXAPI                          msgApi;
	
	private String   money;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chongzhi);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here also refreshes the history when returning from the WeChat payment screen.
		getJK();
		Chongzhi_jiner_TV.setText("");
		Chongzhi_ShuLV_ED.setText("");
	}

	private void init() {
		iniTitle();
		initview();
		initdata();
		onclick();
	}
	
	
	private void onclick() {
		
		Chongzhi_ShuLV_ED.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Mirrors the typed amount into the amount label without parsing it, so "12.5" is
				// shown as typed and an empty field shows "0".
				if(CommonTool.getIsNull(s.toString())){
					Chongzhi_jiner_TV.setText("0");
				}else{
					Chongzhi_jiner_TV.setText(s+"");
				}
			}
		});
		
	}

	private void initdata() {
		
	}

	private void iniTitle() {
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("充值");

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
		
		mylistview = (PullToRefreshListView) findViewById(R.id.tuikuanListView);
		Chongzhi_jiner_TV    = (TextView) findViewById(R.id.Chongzhi_jiner_TV);
		Chongzhi_ShuLV_ED    = (EditText) findViewById(R.id.Chongzhi_ShuLV_ED);
		Chongzhi_tishi_TV    = (TextView) findViewById(R.id.Chongzhi_tishi_TV);
		findViewById(R.id.chongzhi_queding_TV).setOnClickListener(this);
		// The API must be created and registered with the app id before sendReq can reach WeChat.
		msgApi               = WXAPIFactory.createWXAPI(wo_Chongzhi_Activity.this, "YOUR_WECHAT_APP_ID", true);  
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		
		// This must run after the views are looked up, because it changes the title and the tip
		// text.
		init_intent();
		
		adapter = new Wo_Chongzhi_adapter(this, list);
		mylistview.setAdapter(adapter);
		mylistview.setMode(PullToRefreshBase.Mode.BOTH);
		mylistview.setOnRefreshListener(this);
		
	}

	private void init_intent() {
		type = getIntent().getIntExtra("type", -1);
		if(type == 1){
			titlebarUI.setZhongjianText("提现");
			Chongzhi_ShuLV_ED.setHint("");
			Chongzhi_tishi_TV.setText("提现金额");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chongzhi_queding_TV:
			if(type != 1){
				chongzhi();
			}
			break;

		default:
			break;
		}
	}
	
	private void chongzhi() {
		money = Chongzhi_ShuLV_ED.getText().toString().trim();
		
		// Does nothing, with no toast, when the amount is empty or no user row is stored in
		// AppStore.model.
		if(CommonTool.getIsNull(money)){
			return;
		}
		
		if(AppStore.model == null){
			return;
		}
		
		ServiceShell.ChongZhi(AppStore.model.ID, money, new DataCallback<JS_Dingdan_Fanhui_model>(){

			@Override
			public void run(ServiceContext context, JS_Dingdan_Fanhui_model data) {
				if(context.isSucceeded()){
					if(data != null){
						
						if(data.jsonResult != null){
							
							UI.showToast("提交充值。。。。");
							
							// The server computes the signature, so every signed field is copied
							// from the response unchanged. packageValue is the fixed "Sign=WXPay"
							// value that the WeChat Pay app interface expects.
							PayReq request = new PayReq();
							request.appId = data.jsonResult.appId;
							request.partnerId = data.jsonResult.partnerId;
							request.prepayId = data.jsonResult.prepayId;
							request.packageValue = "Sign=WXPay";
							request.nonceStr = data.jsonResult.nonceStr;
							request.timeStamp = data.jsonResult.timeStamp;
							request.sign = data.jsonResult.paySign;
							Log.e("wxpay", request.appId+"==request.appId\n"+request.partnerId+"==request.partnerId\n"+request.packageValue+"==request.packageValue\n"+request.timeStamp+"==request.timeStamp\n");
							msgApi.registerApp("YOUR_WECHAT_APP_ID");
							msgApi.sendReq(request);
							
							
						}
					}
				}
				
			}});
	}
	
	private void getJK() {
		if(AppStore.model != null && AppStore.model.ID != null){
			ServiceShell.chongzhilist(AppStore.model.ID, new DataCallback<JS_ChongzhiList_model>(){

				@Override
				public void run(ServiceContext context, JS_ChongzhiList_model data) {
					// The refresh indicator is stopped before the success check, so a failed
					// request does not leave the list spinning.
					mylistview.onRefreshComplete();
					if(context.isSucceeded()){
						// The old rows are cleared only when at least one row comes back, so an
						// empty or failed reply keeps the previous history on screen.
						if(data != null && data.jsonResult != null && data.jsonResult.rows != null && data.jsonResult.rows.size() > 0){
							
							list.clear();
							
							for(item_Chongzhilist_json_raws_model md : data.jsonResult.rows){
								
								Shangpin_Gouwu_entity entity = new Shangpin_Gouwu_entity();
								
								//充值时间
								String[] temp  = md.CRETIME.substring(0, 10).split("-");
								if(temp != null && temp.length > 2){
									entity.riqi_xiaofei = temp[0]+"年"+temp[1]+"月"+temp[2]+"日";
								}
								
								//充值金额
								entity.oprice = md.PRICE;
								
								list.add(entity);
								adapter.setList(list);
								adapter.notifyDataSetChanged();
								
								
							}
							
							System.out.println("size: "+list.size());
						}
						
					}
				}});
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		getJK();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		getJK();
	}
	
}
