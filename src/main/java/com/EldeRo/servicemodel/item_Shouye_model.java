/*
 * One element of the rows list in SetSQstatisQuery, with one field per upper-case JSON key.
 * SETPRICE maps to a double, SETNUM and SETTYPE to ints, and the other thirteen keys to strings.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_Shouye_model
{
	/**
	 * STARTTIME, USESTARTTIME and USEENDTIME stay as raw strings and are not parsed here.
	 */
	@JsonField(name = "STARTTIME")
	public String STARTTIME;

	@JsonField(name = "SETNUM")
	public int SETNUM;

	@JsonField(name = "SETSUMMARY")
	public String SETSUMMARY;

	@JsonField(name = "SETTYPE")
	public int SETTYPE;

	@JsonField(name = "ID")
	public String ID;

	@JsonField(name = "USESTARTTIME")
	public String USESTARTTIME;

	@JsonField(name = "LOCCITY")
	public String LOCCITY;

	@JsonField(name = "SETMEALNAME")
	public String SETMEALNAME;

	@JsonField(name = "HOTELNAME")
	public String HOTELNAME;

	@JsonField(name = "USEENDTIME")
	public String USEENDTIME;

	@JsonField(name = "HOTELID")
	public String HOTELID;

	@JsonField(name = "HOTELADDRESS")
	public String HOTELADDRESS;

	@JsonField(name = "PHONE")
	public String PHONE;

	@JsonField(name = "SETDETAIL")
	public String SETDETAIL;

	@JsonField(name = "SETMEALIMG")
	public String SETMEALIMG;

	@JsonField(name = "SETPRICE")
	public double SETPRICE;
}
