/*
 * Result object carrying only an int read from the JSON key code.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class JS_Tuikuan_jsonResult_model
{

	@JsonField(name = "code")
	public int code;
}
