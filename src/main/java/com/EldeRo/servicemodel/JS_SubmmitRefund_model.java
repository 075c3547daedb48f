/*
 * Pairs a userId with an orderinfo list whose elements JsonField maps to orderInfo_model.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class JS_SubmmitRefund_model
{

	@JsonField(name = "userId")
	public String userId;

	@JsonField(name = "orderinfo", type = orderInfo_model.class)
	public ArrayList<orderInfo_model> orderinfo;
}
