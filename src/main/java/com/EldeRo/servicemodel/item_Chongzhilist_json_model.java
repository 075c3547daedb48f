/*
 * Page of item_Chongzhilist_json_raws_model rows with an int total, used as the jsonResult of
 * JS_ChongzhiList_model.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class item_Chongzhilist_json_model
{

	@JsonField(name = "rows", type = item_Chongzhilist_json_raws_model.class)
	public ArrayList<item_Chongzhilist_json_raws_model> rows;

	@JsonField(name = "total")
	public int total;
}
