package com.EldeRo.tools;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * 手机号工具, one instance for the app.
 */
public class PhoneTools {
	private static PhoneTools instance;
	private static final Pattern SHOUJI = Pattern.compile("1[3-9]\\d{9}");

	/**
	 * The screens ask for the instance with themselves as context; it holds no screen.
	 */
	public static synchronized PhoneTools getInstance(Context context) {
		if (instance == null) {
			instance = new PhoneTools();
		}
		return instance;
	}

	/**
	 * An 11-digit mainland mobile number: 1, then 3-9, then nine digits, e.g. 13800138000.
	 */
	public static boolean issPhoneNumberNO(String phone) {
		return phone != null && SHOUJI.matcher(phone).matches();
	}
}
