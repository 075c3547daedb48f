package com.EldeRo.tools;

import android.util.Log;

public class CommonTool {
	/**
	 * true for null, "" and text of blanks only.
	 */
	public static boolean getIsNull(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 打印日志 */
	public static void L(String msg) {
		Log.d("EldeRo", "" + msg);
	}
}
