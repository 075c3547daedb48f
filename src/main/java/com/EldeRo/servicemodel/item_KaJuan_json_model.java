/*
 * Page of item_KaJuan_json_raws_model rows with an int total; JS_KaJuan_model uses it as its
 * jsonResult.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class item_KaJuan_json_model
{

	@JsonField(name = "rows", type = item_KaJuan_json_raws_model.class)
	public ArrayList<item_KaJuan_json_raws_model> rows;

	@JsonField(name = "total")
	public int total;
}
