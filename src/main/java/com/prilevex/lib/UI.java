/*
 * Static helpers that act on the current activity, or on the application context when no activity
 * is current.
 */
package com.prilevex.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.prilevex.AppContext;

/**
 * 界面相关的函数库
 */
public class UI {

	/**
	 * 在当前界面上显示一条短提示
	 */
	public static void showToast(String text) {
		Toast.makeText(context(), text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 从当前界面打开给定的 Activity
	 */
	public static void push(Class<? extends Activity> activityClass) {
		Context context = context();
		Intent intent = new Intent(context, activityClass);
		// Starting an activity from a context that is not an activity needs
		// FLAG_ACTIVITY_NEW_TASK, so the flag is added only on the fallback.
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static Context context() {
		Activity activity = AppContext.getCurrentActivity();
		return activity != null ? activity : AppContext.getContext();
	}
}
