package com.EldeRo;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.EldeRo.receiver.TiaoZhuanReceiver;
import com.prilevex.AppContext;

/**
 * The app's start: readies AppContext before the first screen and listens for the
 * "log in again" broadcast of TuiChuDengLuView.
 */
public class EldeRoApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppContext.init(this);
		IntentFilter filter = new IntentFilter(TiaoZhuanReceiver.ACTION);
		// Since API 33 a runtime receiver must say whether other apps may reach it; this one only
		// hears the app itself.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(new TiaoZhuanReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(new TiaoZhuanReceiver(), filter);
		}
	}
}
