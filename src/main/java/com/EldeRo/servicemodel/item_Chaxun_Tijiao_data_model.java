/*
 * One element of the data list in Chaxun_Tijiao_data_model, with a String id, three time strings
 * and an int num.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_Chaxun_Tijiao_data_model
{
	@JsonField(name = "useEndTime")
	public String useEndTime;

	@JsonField(name = "id")
	public String id;
	@JsonField(name = "startTime")
	public String startTime;

	@JsonField(name = "useStartTime")
	public String useStartTime;

	@JsonField(name = "num")
	public int num;
}
