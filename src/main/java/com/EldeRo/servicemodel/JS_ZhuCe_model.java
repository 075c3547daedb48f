/*
 * Response with query, ids and pageset, an entity mapped to the Entity_md user record, and a
 * jsonResult mapped to iUserinfoaddCommit, which holds user_model rows and a code.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class JS_ZhuCe_model
{

	@JsonField(name = "query")
	public String query;

	@JsonField(name = "entity", type = Entity_md.class)
	public Entity_md entity;

	@JsonField(name = "ids")
	public int ids;

	@JsonField(name = "pageset")
	public String pageset;

	// result对应的json内容
	@JsonField(name = "jsonResult", type = iUserinfoaddCommit.class)
	public iUserinfoaddCommit jsonResult;
}
