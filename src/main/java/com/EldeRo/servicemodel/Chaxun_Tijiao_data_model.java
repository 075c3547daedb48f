/*
 * JSON payload with a data list whose element type JsonField names as
 * item_Chaxun_Tijiao_data_model, plus the ints remaind and zhekou.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class Chaxun_Tijiao_data_model
{
	// 每个套餐剩余可退款的数量
	@JsonField(name = "data", type = item_Chaxun_Tijiao_data_model.class)
	public ArrayList<item_Chaxun_Tijiao_data_model> data;

	@JsonField(name = "remaind")
	public int remaind;

	// 对应套餐折扣
	@JsonField(name = "zhekou")
	public int zhekou;

}
