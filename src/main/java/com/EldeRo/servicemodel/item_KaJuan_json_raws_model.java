/*
 * Flat row mapped from upper-case JSON keys, one field per key with the same name. Five keys map
 * to numbers: PRICE to a double, and SETNUM, SETAREA, STATECOUNT and STATE to ints. Every other
 * field is a String, including the time values, the ids, FAVOURABLE and REBATE.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_KaJuan_json_raws_model
{

	@JsonField(name = "CRETIME")
	public String CRETIME;

	@JsonField(name = "HOTELID")
	public String HOTELID;

	@JsonField(name = "OID")
	public String OID;

	@JsonField(name = "ID")
	public String ID;

	@JsonField(name = "UPDTIME")
	public String UPDTIME;

	@JsonField(name = "FAVOURABLE")
	public String FAVOURABLE;

	@JsonField(name = "HOTELNAME")
	public String HOTELNAME;

	/**
	 * REBATE is kept as a String while PRICE is a double, so any arithmetic combining them needs a
	 * parse first.
	 */
	@JsonField(name = "REBATE")
	public String REBATE;

	@JsonField(name = "STARTTIME")
	public String STARTTIME;

	@JsonField(name = "USEENDTIME")
	public String USEENDTIME;

	@JsonField(name = "PRICE")
	public double PRICE;

	@JsonField(name = "SETMEALNAME")
	public String SETMEALNAME;

	@JsonField(name = "SETNUM")
	public int SETNUM;

	@JsonField(name = "SETAREA")
	public int SETAREA;

	@JsonField(name = "STATECOUNT")
	public int STATECOUNT;

	@JsonField(name = "SETID")
	public String SETID;

	@JsonField(name = "USERID")
	public String USERID;

	@JsonField(name = "STATE")
	public int STATE;

	@JsonField(name = "USESTARTTIME")
	public String USESTARTTIME;

	@JsonField(name = "SETMEALIMG")
	public String SETMEALIMG;
}
