/*
 * One row read from the upper-case keys USERID, PRICE and CRETIME. PRICE maps to a double and the
 * others to strings.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_Chongzhilist_json_raws_model
{

	@JsonField(name = "USERID")
	public String USERID;

	@JsonField(name = "PRICE")
	public double PRICE;

	@JsonField(name = "CRETIME")
	public String CRETIME;
}
