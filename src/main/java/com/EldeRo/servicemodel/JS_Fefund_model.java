/*
 * Wrapper mapping jsonResult to item_tuikuan_json_model through the JsonField type attribute.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class JS_Fefund_model
{

	// result对应的json内容
	@JsonField(name = "jsonResult", type = item_tuikuan_json_model.class)
	public item_tuikuan_json_model jsonResult;

}
