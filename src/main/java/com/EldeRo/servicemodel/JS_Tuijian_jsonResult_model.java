/*
 * Page of item_Tuijian_model rows with an int code and total; the type attribute on rows names the
 * element class.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class JS_Tuijian_jsonResult_model
{

	@JsonField(name = "rows", type = item_Tuijian_model.class)
	public ArrayList<item_Tuijian_model> rows;

	@JsonField(name = "code")
	public int code;

	@JsonField(name = "total")
	public int total;
}
