/*
 * Result holding a rows list of user_model elements and an int code; JS_ZhuCe_model uses it as its
 * jsonResult.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class iUserinfoaddCommit
{

	@JsonField(name = "rows", type = user_model.class)
	public ArrayList<user_model> rows;

	@JsonField(name = "code")
	public int code;
}
