/*
 * One order line with a package id, image, name, count, prices and time strings. setNum,
 * orderPrice and setPrice are ints, so amounts here carry no fractional part, unlike the double
 * prices in other models.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_order_model
{

	@JsonField(name = "startTime")
	public String startTime;

	// 套餐ID
	@JsonField(name = "setId")
	public String setId;

	// 套餐图片
	@JsonField(name = "setImage")
	public String setImage;

	// 套餐名称
	@JsonField(name = "setName")
	public String setName;

	// 套餐数量
	@JsonField(name = "setNum")
	public int setNum;

	// 金额
	@JsonField(name = "orderPrice")
	public int orderPrice;

	@JsonField(name = "setPrice")
	public int setPrice;

	@JsonField(name = "useStartTime")
	public String useStartTime;

	@JsonField(name = "useEndTime")
	public String useEndTime;

}
