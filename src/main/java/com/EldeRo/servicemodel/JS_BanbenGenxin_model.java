/*
 * Wrapper mapping the JSON key jsonResult to a modle_banben object.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class JS_BanbenGenxin_model
{

	// result对应的json内容
	@JsonField(name = "jsonResult", type = modle_banben.class)
	public modle_banben jsonResult;

}
