/*
 * Response with query, ids and pageset fields. Its jsonResult maps to item_ZhiFu_model, which
 * holds paySign, nonceStr and a result code.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class JS_Dingdan_Fanhui_model
{

	@JsonField(name = "query")
	public String query;

	@JsonField(name = "ids")
	public int ids;

	@JsonField(name = "pageset")
	public String pageset;

	// result对应的json内容
	@JsonField(name = "jsonResult", type = item_ZhiFu_model.class)
	public item_ZhiFu_model jsonResult;
}
