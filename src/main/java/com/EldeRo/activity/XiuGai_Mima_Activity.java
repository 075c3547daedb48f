/*
 * Resets the account password by phone verification and then logs in with the new password.
 * Tapping the code button validates the number, starts a countdown on that button driven by
 * myRunnable and handler, and requests a code. Tapping confirm runs getJS, which validates all
 * fields and calls findScrest; on success it starts denglu and closes both the login screen and
 * this one. A successful login stores the user in AppStore and in shared preferences and opens the
 * home screen. The countdown value AppStore.num is shared app-wide state.
 */
package com.EldeRo.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

/***
 * 修改密码界面
 */
public class XiuGai_Mima_Activity extends JichuActivity implements View.OnClickListener {

	private TitleBarUI titlebarUI;
	private EditText gaimima_Xmima_ET,gaimima_QRmima_ET,zhuce_yanzhengma_ET,zhuce_zhanghao_ET;
	private TextView gaimima_queding_TV,zhuce_yanzhenma_TV;
	private PhoneTools phoneTools;
	/**
	 * Filled by getJS; userName and userMobile both come from the same account field.
	 */
	private String password,confirmPassword,identify,userName,userMobile,userCity,userNick,sex;
	/**
	 * True while the countdown should run; set before the first tick is posted and cleared when
	 * the handler receives message 1.
	 */
	private boolean isyanshi = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wangjimima);
		init();
	}

	private void init() {
		iniTitle();
		initview();
		initdata();
		onclick();
	}

	/***
	 * 加载标题
	 */
	private void iniTitle() {
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("设置密码");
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
	
	/***
	 * 加载控件
	 */
	private void initview() {
		gaimima_Xmima_ET = (EditText) findViewById(R.id.gaimima_Xmima_ET);
		gaimima_QRmima_ET = (EditText) findViewById(R.id.gaimima_QRmima_ET);
		gaimima_queding_TV = (TextView) findViewById(R.id.gaimima_queding_TV);
		zhuce_yanzhengma_ET = (EditText) findViewById(R.id.zhuce_yanzhengma_ET);
		zhuce_zhanghao_ET = (EditText) findViewById(R.id.zhuce_zhanghao_ET);
		zhuce_yanzhenma_TV = (TextView) findViewById(R.id.zhuce_yanzhenma_TV);
	}
	
	private void initdata() {
		phoneTools = PhoneTools.getInstance(this);
	}
	
	private void onclick() {
		gaimima_queding_TV.setOnClickListener(this);
		zhuce_yanzhenma_TV.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zhuce_yanzhenma_TV:
			String phone = zhuce_zhanghao_ET.getText().toString().trim();
			if (CommonTool.getIsNull(phone)) {
				UI.showToast("手机号不能为空！");
				return;
			}
			// An invalid number also clears the field so it must be typed again.
			if (!PhoneTools.issPhoneNumberNO(phone)) {
				UI.showToast("请输入正确的手机号");
				zhuce_zhanghao_ET.setText("");
				return;
			}
			// The countdown starts before the request returns and does not depend on its result.
			isyanshi = true;
			timeoutHandler.post(myRunnable);
			HuoquYanzhengma(phone);
			break;
		case R.id.gaimima_queding_TV:
			getJS();
			break;

		default:
			break;
		}
	}
	
	/***
	 * 获取验证码
	 * @param phone
	 */
	 private void HuoquYanzhengma(String phone){
		ServiceShell.GetYanzhengma(phone, new DataCallback<JS_ZhuCe_model>() {
			
			@Override
			public void run(ServiceContext context, JS_ZhuCe_model data) {
				if (context.isSucceeded()) {
					// Server code 0 means the code was sent; any other code or a missing body
					// shows the wrong-number toast, and a failed request shows nothing.
					if (data != null && data.jsonResult != null && data.jsonResult.code == 0) {
						UI.showToast("验证码已发送");
					}else{
						UI.showToast("手机号码错误");
					}
				}
			}
		});
	}
	 
	 /***
		 * 获取界面输入框
		 */
		private void getJS(){
			userName = zhuce_zhanghao_ET.getText().toString().trim();
			userMobile = zhuce_zhanghao_ET.getText().toString().trim();
			password = gaimima_Xmima_ET.getText().toString().trim();
			confirmPassword = gaimima_QRmima_ET.getText().toString().trim();
			identify = zhuce_yanzhengma_ET.getText().toString().trim();
			// Checks run in order (account empty, phone format, code, empty passwords, mismatch)
			// and the first failure shows a toast and stops.
			if (CommonTool.getIsNull(userName)) {
				UI.showToast("用户名不能为空");
				return;
			}
			if (!PhoneTools.issPhoneNumberNO(userMobile)) {
				UI.showToast("请输入正确的手机号");
				zhuce_zhanghao_ET.setText("");
				return;
			}
			if (CommonTool.getIsNull(identify)) {
				UI.showToast("请输入验证码");
				return;
			}
			if (CommonTool.getIsNull(password) || CommonTool.getIsNull(confirmPassword)) {
				UI.showToast("密码不能为空");
				return;
			}
			if (!password.equals(confirmPassword)) {
				UI.showToast("密码和确认密码不同");
				return;
			}
			// On code 0, denglu starts an asynchronous login, then the login screen and this
			// screen are finished at once, which needs DengLu_Activity.activity to be set.
			ServiceShell.findScrest(userMobile,password,identify,new DataCallback<JS_ZhuCe_model>() {

				@Override
				public void run(ServiceContext context, JS_ZhuCe_model data) {
					if (context.isSucceeded()) {
						if (data != null && data.jsonResult!= null && data.jsonResult.code == 0) {
							denglu();
							DengLu_Activity.activity.finish();
							finish();
						}else{
							UI.showToast("验证码错误！");
						}	
					}
				}
			});
		}
		
		private void denglu(){
	    	// Logs in with the account field as the user name and the newly set password.
	    	ServiceShell.DengLu(userName, password,new DataCallback<JS_ZhuCe_model>() {
				
				@Override
				public void run(ServiceContext context, JS_ZhuCe_model data) {
					if (context.isSucceeded()) {
						if (data != null && data.jsonResult != null && data.jsonResult.code == 0) {
							// Keeps the returned user and, when present, the first row in AppStore
							// for other screens.
							AppStore.user_model = data.entity;
							if (data.jsonResult != null && data.jsonResult.rows != null) {
								if (data.jsonResult.rows.size() > 0) {
									AppStore.model = data.jsonResult.rows.get(0);
								}
							}
							UI.showToast("登录成功！");
							UI.push(Shouye_Activity.class);
							finish();
							// Saves the user name and password returned by the server under the
							// "EldeRo" preferences; commit writes them synchronously.
							SharedPreferences p = getSharedPreferences("EldeRo", Activity.MODE_PRIVATE);
							SharedPreferences.Editor editor = p.edit();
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
	
		/**
		 * Message 1 restores the button text, orange background and clicks; message 2 shows the
		 * seconds left in AppStore.num on a grey, unclickable button.
		 */
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					isyanshi = false;
					zhuce_yanzhenma_TV.setText("获取验证码");
					zhuce_yanzhenma_TV.setBackgroundResource(R.drawable.juse_yuanjiao);
					zhuce_yanzhenma_TV.setClickable(true);
					break;
				case 2:
					zhuce_yanzhenma_TV.setText(""+AppStore.num);
					zhuce_yanzhenma_TV.setBackgroundResource(R.drawable.huise_yuanjiao);
					zhuce_yanzhenma_TV.setClickable(false);
					CommonTool.L(""+AppStore.num);
					break;

				default:
					break;
				}
			}
		};
		private Handler timeoutHandler = new Handler();
		/**
		 * Each tick while isyanshi holds sends message 2, schedules the next tick a second later
		 * and then decrements, so starting at 60 the button shows 59 down to 0. The next tick
		 * finds 0, resets to 60 and sends message 1. When isyanshi is false the tick only resets
		 * the count to 60 and posts nothing further.
		 */
		private Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				if (!isyanshi) {
					AppStore.num = 60;
				}else if (AppStore.num <= 0) {
					AppStore.num = 60;
					handler.sendEmptyMessage(1);
				}else{
					handler.sendEmptyMessage(2);
					timeoutHandler.postDelayed(this, 1000);
					AppStore.num--;
				}
			}
		};
}
