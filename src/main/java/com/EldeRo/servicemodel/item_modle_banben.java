/*
 * Row with ID as an int and URL, VNUM and TYPE as strings. TYPE is therefore compared as text, for
 * example "0", rather than as an int.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_modle_banben
{

	// id
	@JsonField(name = "ID")
	public int ID;

	// 地址
	@JsonField(name = "URL")
	public String URL;

	// 版本名称
	@JsonField(name = "VNUM")
	public String VNUM;

	// 0安卓1IOS
	@JsonField(name = "TYPE")
	public String TYPE;

}
