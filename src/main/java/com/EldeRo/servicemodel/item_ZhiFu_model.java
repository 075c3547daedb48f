/*
 * Result object for JS_Dingdan_Fanhui_model, carrying an int code plus the strings appId,
 * partnerId, prepayId, nonceStr, timeStamp, signType and paySign.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_ZhiFu_model
{

	@JsonField(name = "paySign")
	public String paySign;

	@JsonField(name = "signType")
	public String signType;

	@JsonField(name = "nonceStr")
	public String nonceStr;

	// 0代表成功,1代表订单提交失败，2代表用户信息过期，请重新登陆,3代表未通知状态修改，待处理
	@JsonField(name = "code")
	public int code;

	@JsonField(name = "partnerId")
	public String partnerId;

	/**
	 * timeStamp is mapped as a String, not as a number.
	 */
	@JsonField(name = "timeStamp")
	public String timeStamp;

	@JsonField(name = "prepayId")
	public String prepayId;

	@JsonField(name = "appId")
	public String appId;

}
