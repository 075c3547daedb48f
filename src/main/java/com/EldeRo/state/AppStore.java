package com.EldeRo.state;

import com.EldeRo.servicemodel.Entity_md;
import com.EldeRo.servicemodel.user_model;

/**
 * App-wide state: the signed-in user as login/registration returned it, and the code countdown.
 */
public class AppStore {
	/** 登录返回的 entity */
	public static Entity_md user_model;

	/** 登录返回的 jsonResult.rows[0]; its ID is the userId of every request */
	public static user_model model;

	/** 验证码倒计时 (seconds left); 60 means no countdown is running */
	public static int num = 60;
}
