/*
 * Wrapper whose single jsonResult field JsonField maps to a Chaxun_Tijiao_data_model object.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class Chaxun_Tijiao_model
{

	// result对应的json内容
	@JsonField(name = "jsonResult", type = Chaxun_Tijiao_data_model.class)
	public Chaxun_Tijiao_data_model jsonResult;

}
