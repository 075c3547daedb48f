/*
 * Runs the sign-in screen, which shows a three-page guide on first launch and, on later launches,
 * a splash image that may sign in with saved credentials. The SharedPreferences file "EldeRo"
 * carries the state: isQIDONG is set once the guide's button is tapped, and username and password
 * are written after each successful sign-in. Both the splash path and the login button fill
 * userName and password and then call getJK. On success, getJK stores the user in AppStore, opens
 * Shouye_Activity and closes this screen.
 */
package com.EldeRo.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.listener.TitleBarListener;
import com.EldeRo.servicemodel.JS_ZhuCe_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.state.AppStore;
import com.EldeRo.tools.CommonTool;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 登录界面 <br/>
 */
public class DengLu_Activity extends JichuActivity implements View.OnClickListener {

	private TitleBarUI titlebarUI;
	private EditText denglu_zhanghao_ET, denglu_mima_ET;
	private TextView denglu_queding_TV, denglu_zhuce_TV, denglu_wangji_TV,
			LijiTiyang_textView;
	/**
	 * Request code for the registration screen; onActivityResult handles no request code, so
	 * nothing follows that screen's return.
	 */
	private final int ZHUCE = 1010;
	private ViewPager viewPager;
	/**
	 * Set to each new instance in onCreate and never cleared in this class.
	 */
	public static DengLu_Activity activity;
	private ImageView qidong_image, denglu_jianjing_IV;
	private LinearLayout DengLu_LL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_denglu);
		// The asset logo is decoded and re-encoded as share.png in internal storage only when that
		// file is missing; for PNG the quality argument 90 has no effect because the format is
		// lossless.
		File f = new File(getApplicationContext().getFilesDir().getAbsolutePath(), "share.png");
		if (!f.exists()) {
			try (FileOutputStream out = new FileOutputStream(f);
					InputStream in = getAssets().open("logo_72.png")) {
				Bitmap bm = BitmapFactory.decodeStream(in);
				bm.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
			} catch (Exception e) {
				// A partial file would be taken as done on the next start.
				f.delete();
			}
		}
		init();
	}
	


	/**
	 * Views must be looked up before initdata, which toggles DengLu_LL, qidong_image and
	 * viewPager.
	 */
	private void init() {
		iniTitle();
		initview();
		initdata();
		onclick();
	}

	private void iniTitle() {
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("登录");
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
		denglu_zhanghao_ET = (EditText) findViewById(R.id.denglu_zhanghao_ET);
		denglu_mima_ET = (EditText) findViewById(R.id.denglu_mima_ET);
		denglu_queding_TV = (TextView) findViewById(R.id.denglu_queding_TV);
		denglu_zhuce_TV = (TextView) findViewById(R.id.denglu_zhuce_TV);
		denglu_wangji_TV = (TextView) findViewById(R.id.denglu_wangji_TV);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		qidong_image = (ImageView) findViewById(R.id.qidong_image);
		DengLu_LL = (LinearLayout) findViewById(R.id.DengLu_LL);
		denglu_jianjing_IV = (ImageView) findViewById(R.id.denglu_jianjing_IV);
	}

	/**
	 * Shared by the splash sign-in and the login button; getJK reads whichever values were stored
	 * last.
	 */
	private String userName, password;

	private void initdata() {

		final SharedPreferences preferences = getSharedPreferences("EldeRo", Context.MODE_PRIVATE);
		// Defaults to false, so a fresh install takes the guide branch.
		boolean isqidong = preferences.getBoolean("isQIDONG", false);
		if (isqidong) {
			DengLu_LL.setVisibility(View.GONE);
			qidong_image.setVisibility(View.VISIBLE);
			// After 500 ms, a saved username that CommonTool.getIsNull rejects fades the splash
			// into the form; the stored default is an empty string. Otherwise the saved username
			// and password go straight to getJK, and the splash stays up until its callback.
			qidong_image.postDelayed(new Runnable() {
				@Override
				public void run() {
					String username = preferences.getString("username", "");
					if (CommonTool.getIsNull(username)) {
						qidong_image.setVisibility(View.GONE);
						Animation an = AnimationUtils.loadAnimation(DengLu_Activity.this, R.anim.xiaoshi);
						qidong_image.startAnimation(an);
						DengLu_LL.setVisibility(View.VISIBLE);
					} else {
						userName = preferences.getString("username", "");
						password = preferences.getString("password", "");
						getJK();
					}
				}
			}, 500);

		} else {
			DengLu_LL.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			final ArrayList<View> views = new ArrayList<View>();

			ImageView view1 = new ImageView(this);
			view1.setScaleType(ImageView.ScaleType.FIT_XY);
			view1.setImageResource(R.drawable.begin001);
			ImageView view2 = new ImageView(this);
			view2.setScaleType(ImageView.ScaleType.FIT_XY);
			view2.setImageResource(R.drawable.begin002);
			View view3 = LayoutInflater.from(this).inflate(R.layout.begin03, null);
			LijiTiyang_textView = (TextView) view3.findViewById(R.id.LijiTiyang_textView);

			// 添加点击事件
			LijiTiyang_textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 改变存储状态 让引导页面只出现一次
					SharedPreferences sharedPreferences = getSharedPreferences("EldeRo", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					// commit writes synchronously, so the flag is stored before the splash
					// appears, and every later start skips the guide.
					editor.putBoolean("isQIDONG", true);
					editor.commit();

					viewPager.setVisibility(View.GONE);
					qidong_image.setVisibility(View.VISIBLE);
					// On this path the splash always gives way to the form after 3000 ms; no saved
					// sign-in is tried.
					qidong_image.postDelayed(new Runnable() {
						@Override
						public void run() {
							qidong_image.setVisibility(View.GONE);
							Animation an = AnimationUtils.loadAnimation(DengLu_Activity.this, R.anim.xiaoshi);
							qidong_image.startAnimation(an);
							DengLu_LL.setVisibility(View.VISIBLE);
						}
					}, 3000);
				}
			});
			views.add(view1);
			views.add(view2);
			views.add(view3);

			// 填充适配器
			PagerAdapter adapter = new PagerAdapter() {
				@Override
				public boolean isViewFromObject(View view, Object object) {
					return view == object;
				}

				@Override
				public int getCount() {
					return views.size();
				}

				@Override
				public Object instantiateItem(View container, int position) {
					((ViewPager) container).addView(views.get(position));
					return views.get(position);
				}

				@Override
				public void destroyItem(View container, int position, Object object) {
					((ViewPager) container).removeView(views.get(position));
				}
			};
			// The three pages are built once and reused. instantiateItem attaches the page view
			// and returns that same view as its key, isViewFromObject compares keys by identity,
			// and destroyItem detaches the view again.
			viewPager.setAdapter(adapter);
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@SuppressLint("NewApi")
				@Override
				public void onPageSelected(int i) {
					switch (i) {

					// Index 2 is the begin03 page. The four keyframes are spread evenly over 800
					// ms, so the button stays at scale 0 for about 267 ms, grows to 1.2 by about
					// 533 ms and settles at 1.0 at 800 ms; this replays each time that page is
					// selected.
					case 2:
						PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("scaleX", 0F, 0F, 1.2f, 1.0f);
						PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleY", 0F, 0F, 1.2f, 1.0f);
						ObjectAnimator.ofPropertyValuesHolder(LijiTiyang_textView, p1, p2).setDuration(800)
								.start();
						break;
					}
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
		}
	}

	private void onclick() {
		denglu_queding_TV.setOnClickListener(this);
		denglu_zhuce_TV.setOnClickListener(this);
		denglu_wangji_TV.setOnClickListener(this);
		denglu_jianjing_IV.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		default:
			break;
		}
	}

	private boolean isxianshi_mima = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.denglu_jianjing_IV:
			// 切换密码显示/隐藏
			isxianshi_mima = !isxianshi_mima;
			// HideReturnsTransformationMethod shows the text plainly and
			// PasswordTransformationMethod masks it; either way the cursor is then placed after
			// the last character.
			if (isxianshi_mima) {
				UI.showToast("显示密码");
				denglu_mima_ET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				// 设置光标
				denglu_mima_ET.setSelection(denglu_mima_ET.getText().toString().length());
			} else {
				UI.showToast("隐藏密码");
				denglu_mima_ET.setTransformationMethod(PasswordTransformationMethod.getInstance());
				// 设置光标
				denglu_mima_ET.setSelection(denglu_mima_ET.getText().toString().length());
			}
			break;

		case R.id.denglu_queding_TV:
			// Both fields are trimmed, so input made only of spaces reaches getJK as an empty
			// string.
			userName = denglu_zhanghao_ET.getText().toString().trim();
			password = denglu_mima_ET.getText().toString().trim();
			getJK();
			break;
		case R.id.denglu_zhuce_TV:
			Intent intent = new Intent(this, Zhuce_Activity.class);
			startActivityForResult(intent, ZHUCE);
			break;
		case R.id.denglu_wangji_TV:
			UI.push(XiuGai_Mima_Activity.class);
			break;
		default:
			break;
		}
	}

	private void getJK() {

		// Nothing is sent when either value is rejected; on the splash path this leaves the splash
		// image showing and the form hidden.
		if (CommonTool.getIsNull(userName) || CommonTool.getIsNull(password)) {
			UI.showToast("账号或密码不能为空!");
			return;
		}
		ServiceShell.DengLu(userName, password, new DataCallback<JS_ZhuCe_model>() {
			@Override
			public void run(ServiceContext context, JS_ZhuCe_model data) {
				// A sign-in from the splash that fails leaves the login form to the user.
				qidong_image.setVisibility(View.GONE);
				DengLu_LL.setVisibility(View.VISIBLE);
				if (context.isSucceeded()) {
					// Sign-in succeeds only when the call succeeded and the server code is 0. Any
					// other code shows a failure toast, and a failed call shows nothing beyond the
					// revealed form.
					if (data.jsonResult.code == 0) {
						AppStore.user_model = data.entity;
						if (data.jsonResult != null && data.jsonResult.rows != null && data.jsonResult.rows.size() > 0) {
							AppStore.model = data.jsonResult.rows.get(0);
						}
						UI.showToast("登录成功！");
						UI.push(Shouye_Activity.class);
						// finish does not end this method, so the credentials below are still
						// saved. They are the values from the server's entity, not the typed ones,
						// and the splash path reuses them on the next start.
						finish();
						SharedPreferences preferences = getSharedPreferences("EldeRo", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("username", data.entity.userName);
						editor.putString("password", data.entity.password);
						editor.commit();
					} else {
						UI.showToast("登录失败！");
					}
				}
			}
		});
	}
}
