/*
 * Pairs a userId with an orderList whose elements JsonField maps to orderList_model.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class JS_XiaDan_model
{

	@JsonField(name = "userId")
	public String userId;

	@JsonField(name = "orderList", type = orderList_model.class)
	public ArrayList<orderList_model> orderList;
}
