/*
 * Same fields, JSON keys and element class as orderList_model: the hotel's id, name and city, plus
 * a setList of item_order_model.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class refundOrderList_model {
    @JsonField(name = "hotelId")
    public String hotelId;

    @JsonField(name = "locCity")
    public String locCity;

    @JsonField(name = "hotelName")
    public String hotelName;

    @JsonField(name = "setList", type = item_order_model.class)
    public ArrayList<item_order_model> setList;
}
