/*
 * One refund line that links an order id and a setId to counts and amounts. fundNum, setNum,
 * orderPrice and refundPrice are all ints.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_refundorder_model
{

	// 所退每个套餐的数量
	@JsonField(name = "fundNum")
	public int fundNum;

	// 订单ID
	@JsonField(name = "id")
	public String id;

	// 金额
	@JsonField(name = "orderPrice")
	public int orderPrice;

	// 所退款的钱数
	@JsonField(name = "refundPrice")
	public int refundPrice;

	@JsonField(name = "setId")
	public String setId;

	// 套餐数量
	@JsonField(name = "setNum")
	public int setNum;

}
