/*
 * Groups one hotel's entries: its id, name and city, plus a setList of item_order_model.
 * refundOrderList_model has the same fields and keys.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class orderList_model {
    @JsonField(name = "hotelId")
    public String hotelId;

    @JsonField(name = "locCity")
    public String locCity;

    @JsonField(name = "hotelName")
    public String hotelName;

    @JsonField(name = "setList", type = item_order_model.class)
    public ArrayList<item_order_model> setList;
}
