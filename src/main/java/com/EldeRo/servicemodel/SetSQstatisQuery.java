/*
 * Result page with an int total and a rows list of item_Shouye_model, used as the jsonResult of
 * JS_Shouye_model.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class SetSQstatisQuery
{

	@JsonField(name = "total")
	public int total;

	@JsonField(name = "rows", type = item_Shouye_model.class)
	public ArrayList<item_Shouye_model> rows;

}
