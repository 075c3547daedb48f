/*
 * Outer response with rsList, message and a String id. Its jsonResult maps to
 * JS_Tuikuan_jsonResult_model, which holds just an int code.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class JS_Tuikuan_model
{

	@JsonField(name = "rsList")
	public String rsList;

	@JsonField(name = "message")
	public String message;

	@JsonField(name = "id")
	public String id;

	// result对应的json内容
	@JsonField(name = "jsonResult", type = JS_Tuikuan_jsonResult_model.class)
	public JS_Tuikuan_jsonResult_model jsonResult;
}
