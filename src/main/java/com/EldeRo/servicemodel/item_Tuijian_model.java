/*
 * One element of the rows list in JS_Tuijian_jsonResult_model. It carries the same sixteen keys as
 * item_Shouye_model plus seven more: CODEIMG, SETID, HOTELIMG, HOTELBUSINESSHOURS, DETAIL, HOTCITY
 * and HOTELMAP. SETPRICE maps to a double and SETNUM and SETTYPE to ints; the other twenty fields
 * are strings.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_Tuijian_model
{

	@JsonField(name = "STARTTIME")
	public String STARTTIME;

	@JsonField(name = "SETNUM")
	public int SETNUM;

	@JsonField(name = "SETSUMMARY")
	public String SETSUMMARY;

	@JsonField(name = "SETTYPE")
	public int SETTYPE;

	/**
	 * ID and SETID are separate keys, and both are kept as strings.
	 */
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

	@JsonField(name = "CODEIMG")
	public String CODEIMG;

	@JsonField(name = "SETID")
	public String SETID;

	@JsonField(name = "HOTELIMG")
	public String HOTELIMG;

	@JsonField(name = "HOTELBUSINESSHOURS")
	public String HOTELBUSINESSHOURS;

	/**
	 * DETAIL is a separate key from SETDETAIL, and each maps on its own.
	 */
	@JsonField(name = "DETAIL")
	public String DETAIL;

	@JsonField(name = "HOTCITY")
	public String HOTCITY;

	@JsonField(name = "HOTELMAP")
	public String HOTELMAP;
}
