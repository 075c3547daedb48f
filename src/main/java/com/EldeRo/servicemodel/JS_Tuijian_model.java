/*
 * Outer response with rsList, message and a String id, plus a jsonResult mapped to
 * JS_Tuijian_jsonResult_model. Here id is a String, unlike the int id in JS_Shouye_model.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class JS_Tuijian_model
{

	@JsonField(name = "rsList")
	public String rsList;

	@JsonField(name = "message")
	public String message;

	@JsonField(name = "id")
	public String id;

	// result对应的json内容
	@JsonField(name = "jsonResult", type = JS_Tuijian_jsonResult_model.class)
	public JS_Tuijian_jsonResult_model jsonResult;
}
