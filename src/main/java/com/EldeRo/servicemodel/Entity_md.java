/*
 * User record mapped from JSON key by key through JsonField. Every field is a String except age,
 * which is an int.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class Entity_md
{

	@JsonField(name = "age")
	public int age;

	@JsonField(name = "id")
	public String id;

	/**
	 * creTime and updTime stay as raw strings and are not parsed here.
	 */
	@JsonField(name = "creTime")
	public String creTime;

	@JsonField(name = "online")
	public String online;

	@JsonField(name = "password")
	public String password;

	@JsonField(name = "sex")
	public String sex;

	@JsonField(name = "type")
	public String type;

	@JsonField(name = "updTime")
	public String updTime;

	/**
	 * The balance arrives as text, so arithmetic on it needs a parse first.
	 */
	@JsonField(name = "userBalance")
	public String userBalance;

	// 城市
	@JsonField(name = "userCity")
	public String userCity;

	@JsonField(name = "userImg")
	public String userImg;

	@JsonField(name = "userMobile")
	public String userMobile;

	@JsonField(name = "userName")
	public String userName;

	@JsonField(name = "userNick")
	public String userNick;

}
