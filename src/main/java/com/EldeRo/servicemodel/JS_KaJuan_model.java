/*
 * Wrapper mapping jsonResult to item_KaJuan_json_model, which holds rows and a total.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class JS_KaJuan_model
{

	// result对应的json内容
	@JsonField(name = "jsonResult", type = item_KaJuan_json_model.class)
	public item_KaJuan_json_model jsonResult;

}
