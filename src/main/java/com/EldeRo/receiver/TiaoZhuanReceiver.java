package com.EldeRo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.EldeRo.activity.DengLu_Activity;
import com.EldeRo.state.AppStore;

/**
 * 重新登录: when the server says the session is over, TuiChuDengLuView sends this broadcast with
 * "chongxin_denglu" true. The signed-in user and the saved account are dropped (otherwise the
 * login screen would sign straight in again) and the login screen replaces every open screen.
 */
public class TiaoZhuanReceiver extends BroadcastReceiver {
	public static final String ACTION = "com.yunke.receiver.TiaoZhuanReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!intent.getBooleanExtra("chongxin_denglu", false)) {
			return;
		}
		AppStore.user_model = null;
		AppStore.model = null;
		context.getSharedPreferences("EldeRo", Context.MODE_PRIVATE).edit()
				.remove("username").remove("password").commit();
		Intent denglu = new Intent(context, DengLu_Activity.class);
		denglu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(denglu);
	}
}
