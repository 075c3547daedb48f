/*
 * One element of the rows list in item_tuikuan_json_model, with each field bound to the upper-case
 * JSON key of the same name. Times stay as unparsed Strings, counts and states are ints, and the
 * three prices are doubles.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_tuikuan_json_raws_model {
    @JsonField(name = "CRETIME")
    public String CRETIME;
    @JsonField(name = "ID")
    public String ID;
    @JsonField(name = "OID")
    public String OID;
    @JsonField(name = "HOTELID")
    public String HOTELID;
    @JsonField(name = "HOTELNAME")
    public String HOTELNAME;
    @JsonField(name = "SETAREA")
    public int SETAREA;
    @JsonField(name = "FAVOURABLE")
    public String FAVOURABLE;
    @JsonField(name = "SETID")
    public String SETID;
    @JsonField(name = "SETNUM")
    public int SETNUM;
    @JsonField(name = "SETMEALNAME")
    public String SETMEALNAME;
    /**
     * SETPRICE, PRICE and OPRICE are doubles, so sums or comparisons of these amounts carry binary
     * floating-point rounding.
     */
    @JsonField(name = "SETPRICE")
    public double SETPRICE;
    @JsonField(name = "PRICE")
    public double PRICE;
    @JsonField(name = "SETMEALIMG")
    public String SETMEALIMG;
    @JsonField(name = "REBATE")
    public String REBATE;
    @JsonField(name = "OPRICE")
    public double OPRICE;
    @JsonField(name = "STARTTIME")
    public String STARTTIME;
    /**
     * STATE is a raw int code; this class defines no names for its values.
     */
    @JsonField(name = "STATE")
    public int STATE;
    @JsonField(name = "USEENDTIME")
    public String USEENDTIME;
    @JsonField(name = "STATECOUNT")
    public int STATECOUNT;
    @JsonField(name = "USERID")
    public String USERID;
    @JsonField(name = "USESTARTTIME")
    public String USESTARTTIME;
    @JsonField(name = "UPDTIME")
    public String UPDTIME;
}
