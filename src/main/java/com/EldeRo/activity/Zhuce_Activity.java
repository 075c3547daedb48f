/*
 * Runs phone-number registration: it validates the account, code and password fields, sends a
 * verification code, registers, then logs in automatically. The code button's countdown lives in
 * the static AppStore.num, where 60 means idle, so it survives leaving and reopening this screen.
 * myRunnable ticks once a second through timeoutHandler and posts messages to handler, which
 * redraws the button. A successful registration chains into denglu(), which stores the returned
 * user in AppStore and in SharedPreferences before opening the home screen.
 */
package com.EldeRo.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.listener.TitleBarListener;
import com.EldeRo.servicemodel.JS_ZhuCe_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.state.AppStore;
import com.EldeRo.tools.CommonTool;
import com.EldeRo.tools.PhoneTools;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;

public class Zhuce_Activity extends JichuActivity implements View.OnClickListener{

	private TitleBarUI titlebarUI;
	
	private PhoneTools phoneTools;
	
	private TextView zhuce_yanzhenma_TV,
	                zhuce_queding_TV,
					zhuce_yonghuxieyi_TV;
	
	private EditText zhuce_zhanghao_ET,
	                 zhuce_mima_ET,
					 zhuce_yanzhengma_ET;
	
	private String userName;
	private int age;
	private String userCity;
	private String userNick;
	private String userMobile;
	private String password;
	private String sex;
	private String identify;
	
	private boolean isyanshi = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuce);
		init();
	}

	private void init() {
		iniTitle();
		initview();
		initdata();
		onclick();
	}

	private void iniTitle() {
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("注册");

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
		zhuce_zhanghao_ET      = (EditText) findViewById(R.id.zhuce_zhanghao_ET);
		zhuce_mima_ET          = (EditText) findViewById(R.id.zhuce_mima_ET);
		zhuce_yanzhengma_ET    = (EditText) findViewById(R.id.zhuce_yanzhengma_ET);
		
		zhuce_queding_TV       = (TextView) findViewById(R.id.zhuce_queding_TV);
		zhuce_yanzhenma_TV     = (TextView) findViewById(R.id.zhuce_yanzhenma_TV);
		zhuce_yonghuxieyi_TV   = (TextView) findViewById(R.id.zhuce_yonghuxieyi_TV);
		zhuce_yonghuxieyi_TV.setText(Html.fromHtml("<u>用户注册协议</u>"));
		
		// If AppStore.num is not 60, a countdown started by an earlier instance of this screen is
		// still running, so it resumes from the stored value instead of restarting at 60.
		phoneTools = PhoneTools.getInstance(this);
		
		// 倒计时未结束时继续倒计时
		if(AppStore.num != 60){
			isyanshi = true;
			timeoutHandler.post(myRunnable);
		}
	}

	private void initdata() {
		
	}

	private void onclick() {
		zhuce_queding_TV.setOnClickListener(this);
		zhuce_yanzhenma_TV.setOnClickListener(this);
		zhuce_yonghuxieyi_TV.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zhuce_yonghuxieyi_TV:
			UI.push(XieYi_Activity.class);
			break;
		case R.id.zhuce_yanzhenma_TV:
			// The phone number must be non-empty and must pass the PhoneTools format check before
			// the countdown starts; an invalid number also clears the field.
			String phone = zhuce_zhanghao_ET.getText().toString().trim();
			if(CommonTool.getIsNull(phone)){
				UI.showToast("手机号不能为空！");
			}else{
				if(!PhoneTools.issPhoneNumberNO(phone)){
					UI.showToast("请输入正确的手机号");
					zhuce_zhanghao_ET.setText("");
				}else{
					// The countdown starts before the request returns, so the button is disabled
					// at once; a failed send re-enables it through message 1 in HuoquYanzhengma.
					isyanshi = true;
					timeoutHandler.post(myRunnable);
					HuoquYanzhengma(phone);
				}
			}
			break;
		case R.id.zhuce_queding_TV:
			getJS();
			break;
		default:
			break;
		}
	}

	/**
	 * Runs on the main thread and only updates the code button: message 1 restores the clickable
	 * orange idle state, and message 2 shows the remaining seconds on a grey, unclickable button.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Clearing isyanshi here also stops the ticker, because the next pending
				// myRunnable run takes the first branch, resets num to 60 and does not reschedule.
				isyanshi = false;
				zhuce_yanzhenma_TV.setText("获取验证码");
				zhuce_yanzhenma_TV.setBackgroundResource(R.drawable.juse_yuanjiao);
				zhuce_yanzhenma_TV.setClickable(true);
				break;
			case 2:
				zhuce_yanzhenma_TV.setText(AppStore.num+"");
				zhuce_yanzhenma_TV.setBackgroundResource(R.drawable.huise_yuanjiao);
				zhuce_yanzhenma_TV.setClickable(false);
				CommonTool.L(AppStore.num+"");
				break;
			default:
				break;
			}
		}
		
	};
	
	
	
	private Handler timeoutHandler = new Handler();
	/**
	 * Each tick queues message 2 and then decrements num, and handler only processes the message
	 * after run returns, so the first tick displays 59. After the display reaches 0, the next tick
	 * sees num <= 0, resets it to 60 and sends message 1.
	 */
	private Runnable myRunnable = new Runnable() {
		@Override
		public void run() { // handler自带方法实现定时器     
			if(!isyanshi){
				AppStore.num = 60;
			}else if(AppStore.num <= 0){
				AppStore.num = 60;
				handler.sendEmptyMessage(1);
			}else{
				handler.sendEmptyMessage(2 );
				timeoutHandler.postDelayed(this, 1000);
				AppStore.num--;
			}  
			
		} 
	};
	
	private void HuoquYanzhengma(String phone){
		ServiceShell.HuoquYanzhengma(phone, new DataCallback<JS_ZhuCe_model>(){

			@Override
			public void run(ServiceContext context, JS_ZhuCe_model data) {
				if(context.isSucceeded()){
					CommonTool.L("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
					// A request that reaches the server but returns no result or a non-zero code
					// counts as a failed send and ends the countdown early; a transport failure
					// leaves the countdown running.
					if(data == null || data.jsonResult == null || data.jsonResult.code != 0){
						UI.showToast("验证码发送失败");
						handler.sendEmptyMessage(1);
					}
				}
				
			}
		});
	}
	
	private void getJS(){
		// The account field supplies both the user name and the mobile number, so both checks
		// below validate the same text.
		userName   = zhuce_zhanghao_ET.getText().toString().trim();
		userMobile = zhuce_zhanghao_ET.getText().toString().trim();
		password   = zhuce_mima_ET.getText().toString().trim();
		identify   = zhuce_yanzhengma_ET.getText().toString().trim();
		
		// The checks run in this order: account, phone format, verification code, then password,
		// and only the first failing check shows a toast.
		if(CommonTool.getIsNull(userName)){
			UI.showToast("用户名不能为空");
		}else if(!PhoneTools.issPhoneNumberNO(userMobile)){
			UI.showToast("请输入正确的手机号");
			zhuce_zhanghao_ET.setText("");
		}else if(CommonTool.getIsNull(identify)){
			UI.showToast("请输入验证码");
		}else if(CommonTool.getIsNull(password)){
			UI.showToast("密码不能为空");
		}else{
			ServiceShell.ZhuCe(userName, userMobile, password, userNick, age, sex, userCity, identify, new DataCallback<JS_ZhuCe_model>(){

				@Override
				public void run(ServiceContext context, JS_ZhuCe_model data) {
					if(context.isSucceeded()){
						if(data != null && data.jsonResult != null && data.jsonResult.code == 0){
							// The login screen is finished through its static activity reference,
							// so that after login only the home screen pushed by denglu() is left.
							denglu();
							
							DengLu_Activity.activity.finish();
							finish();
						}else{
							UI.showToast("注册失败！");
						}
					}
					
				}
			});
		}
	}
	
	private void denglu(){
		ServiceShell.DengLu(userName, password, new DataCallback<JS_ZhuCe_model>() {
			@Override
			public void run(ServiceContext context, JS_ZhuCe_model data) {
				if(context.isSucceeded()){
					if(data != null && data.jsonResult != null && data.jsonResult.code == 0){
						// AppStore.user_model takes the entity, while AppStore.model takes the
						// first result row, if there is one; the top-up screen needs
						// AppStore.model.ID.
						AppStore.user_model = data.entity;
						if(data.jsonResult != null && data.jsonResult.rows != null && data.jsonResult.rows.size()>0){
							AppStore.model = data.jsonResult.rows.get(0);
						}
						UI.showToast("登录成功！");
						UI.push(Shouye_Activity.class);
						finish();
						// The stored user name and password come from the server's returned
						// entity, not from the input fields.
						SharedPreferences prefs = getSharedPreferences("EldeRo", MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs.edit();
							editor.putString("username", data.entity.userName);
							editor.putString("password", data.entity.password);
							editor.commit();
					}else{
						UI.showToast("登录失败！");
					}
				}
				
			}
		});
	}
	
}
