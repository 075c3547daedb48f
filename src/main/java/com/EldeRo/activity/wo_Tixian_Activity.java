/*
 * Shows a screen where the user enters a whole-number amount and submits it, together with the
 * stored user ID, through ServiceShell.ShenqingTuikuan; it also shows the available balance and a
 * pull-to-refresh list of past records. onCreate builds the title bar, finds the views, reads the
 * intent's "type" and attaches the adapter, in that order. initdata then resets the amount labels
 * and sends two independent requests: one for the balance and one for the list. Their callbacks
 * write straight into the views and into the list that the adapter shares. A successful submission
 * calls initdata again, which refreshes both.
 */
package com.EldeRo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.adapter.Wo_Chongzhi_adapter;
import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.EldeRo.listener.TitleBarListener;
import com.EldeRo.servicemodel.JS_ChongzhiList_model;
import com.EldeRo.servicemodel.JS_ZhuCe_model;
import com.EldeRo.servicemodel.JS_tixianList_model;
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
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class wo_Tixian_Activity extends JichuActivity implements View.OnClickListener,  PullToRefreshBase.OnRefreshListener2{
	private TitleBarUI titlebarUI; 
	private PullToRefreshListView mylistview;
	private ImageView zhutou;
	private EditText Chongzhi_ShuLV_ED;
	private TextView Chongzhi_jiner_TV;
	private TextView Chongzhi_tishi_TV;
	Wo_Chongzhi_adapter adapter;
	private String money;
	IWXAPI msgApi;
	private TextView yue;
	/**
	 * The list is created once and handed to the adapter at construction. getJK clears and refills
	 * it in place; setList only swaps this field's reference.
	 */
	private ArrayList<Shangpin_Gouwu_entity> list= new ArrayList<Shangpin_Gouwu_entity>();
	/**
	 * Stays -1 unless the intent carries "type". Only the value 1 changes the title, hint and
	 * label.
	 */
	private int type = -1;
	
	public ArrayList<Shangpin_Gouwu_entity> getList() {
		return list;
	}
	public void setList(ArrayList<Shangpin_Gouwu_entity> list) {
		this.list = list;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chongzhi);
		init();
	}

	/**
	 * iniTitle must run before initview, because init_intent inside initview sets the title text
	 * on titlebarUI. initdata must follow initview, because it writes to the views found there.
	 */
	private void init() {
		iniTitle();
		initview();
		initdata();
		onclick();
	}
	private void onclick() {
		Chongzhi_ShuLV_ED.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable e) {
				// The label mirrors the field as typed. Typing "25" shows "25", and clearing the
				// field shows "0".
				if (CommonTool.getIsNull(e.toString())) {
					Chongzhi_jiner_TV.setText("0");
				} else {
					Chongzhi_jiner_TV.setText(e + "");
				}
			}
		});
	}
	

	/**
	 * Called at start-up and again after a submission succeeds. Both requests are asynchronous, so
	 * their callbacks may arrive in either order.
	 */
	private void initdata() {
		Chongzhi_jiner_TV.setText("0");
		Chongzhi_ShuLV_ED.setText("");
		getYue();
		getJK();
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
		mylistview = (PullToRefreshListView)findViewById(R.id.tuikuanListView);
		Chongzhi_jiner_TV = (TextView) findViewById(R.id.Chongzhi_jiner_TV);
		Chongzhi_ShuLV_ED = (EditText) findViewById(R.id.Chongzhi_ShuLV_ED);
		Chongzhi_tishi_TV = (TextView) findViewById(R.id.Chongzhi_tishi_TV);
		yue = (TextView)findViewById(R.id.yue);
		yue.setVisibility(View.VISIBLE);
		zhutou = (ImageView) findViewById(R.id.zhutou);
		zhutou.setImageResource(R.drawable.tx2);
		
		findViewById(R.id.chongzhi_queding_TV).setOnClickListener(this);
		msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		// Runs after the title bar and the input views are found, because it edits them.
		init_intent();
		adapter = new Wo_Chongzhi_adapter(wo_Tixian_Activity.this, list,"提现");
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
			tixian();
			break;
		}
	}
	private void tixian() {
		// The amount is trimmed, so " 30 " is sent as 30. If CommonTool.getIsNull reports it
		// empty, nothing is sent and no message is shown.
		money = Chongzhi_ShuLV_ED.getText().toString().trim();
		if (CommonTool.getIsNull(money)) {
			return;
		}
		int yuan;
		try {
			// Only base-10 integers in int range pass. "0042" becomes 42, while "12.5" or a value
			// above 2147483647 shows the whole-number toast and returns.
			yuan = Integer.parseInt(money);
		} catch (NumberFormatException e) {
			UI.showToast("请输入整数金额");
			return;
		}
		if (AppStore.model != null) {
				// The request is skipped when no user model is stored. When the context is not
				// succeeded, nothing is shown. Only code 0 resets the form and reloads.
				ServiceShell.ShenqingTuikuan(AppStore.model.ID, yuan, new DataCallback<JS_ZhuCe_model>() {
					@Override
					public void run(ServiceContext context, JS_ZhuCe_model data) {
						if (context.isSucceeded()) {
							if (data != null && data.jsonResult != null
									&& data.jsonResult.code == 0) {
								UI.showToast("提现处理中。。。。");
								initdata();
							} else {
								UI.showToast("部分提现失败，请重试");
							}
						}
					}
				});
		} 
	}
	
	private void getJK() {
		if (AppStore.model != null && AppStore.model.ID != null) {
			ServiceShell.tixianlist(AppStore.model.ID,new DataCallback<JS_ChongzhiList_model>() {
						@Override
						public void run(ServiceContext context,
								JS_ChongzhiList_model data) {
							// Ends the refresh animation on every response, success or failure, so
							// a pull always settles. getYue does the same.
							mylistview.onRefreshComplete();
							if (context.isSucceeded() && data != null	&& data.jsonResult != null) {
								// The list is cleared only when rows are non-empty. A response
								// with no rows leaves the earlier rows on screen.
								if (data != null && data.jsonResult != null&& data.jsonResult.rows != null	&& data.jsonResult.rows.size()>0) {
									list.clear();
									for (item_Chongzhilist_json_raws_model md : data.jsonResult.rows) {
										Shangpin_Gouwu_entity entity = new Shangpin_Gouwu_entity();
										// Expects CRETIME to start with a ten-character
										// "yyyy-MM-dd" date. Its three parts are joined with the
										// year, month and day characters. A shorter CRETIME makes
										// substring throw.
										String[] strs = md.CRETIME.substring(0,10).split("-");
										if (strs != null && strs.length>2) {
											entity.riqi_xiaofei = strs[0]+"年"+ strs[1]+"月"+ strs[2]+"日";
										}
										entity.oprice = md.PRICE;
										list.add(entity);
										adapter.setList(list);
										adapter.notifyDataSetChanged();
									}
									System.out.println("size: "+list.size());
								}
							}
						}
					});
		}
	}
	
	private void getYue() {
		if (AppStore.model != null && AppStore.model.ID != null) {
			ServiceShell.yue(AppStore.model.ID,new DataCallback<JS_tixianList_model>() {
						@Override
						public void run(ServiceContext context,JS_tixianList_model data) {
							mylistview.onRefreshComplete();
							if (context.isSucceeded() && data != null	&& data.jsonResult != null) {
									// The balance is shown as an int, whatever the server's units.
									int myYue = data.jsonResult.remaind;
									yue.setText("可用余额： "+myYue+"元");
							}
						}
					});
		}
	}

	//下拉刷新
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase refreshView) {
		// Both pull directions reload the whole list. No paging state is kept.
		getJK();
	}
	//上拉刷新
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase refreshView) {
		getJK();
	}
}
