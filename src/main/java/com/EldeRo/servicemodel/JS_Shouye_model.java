/*
 * Response with rsList, message and an int id. Its jsonResult maps to SetSQstatisQuery, which
 * carries a total and item_Shouye_model rows.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class JS_Shouye_model
{

	@JsonField(name = "rsList")
	public String rsList;

	@JsonField(name = "message")
	public String message;

	@JsonField(name = "id")
	public int id;

	// result对应的json内容
	@JsonField(name = "jsonResult", type = SetSQstatisQuery.class)
	public SetSQstatisQuery jsonResult;
}
