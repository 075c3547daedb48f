/*
 * Holds an oid, a money Integer that can be null unlike an int, and a setList of
 * item_refundorder_model entries.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class orderInfo_model {
    @JsonField(name = "money")
    public Integer money;
    @JsonField(name = "oid")
    public String oid;
    @JsonField(name = "setList", type = item_refundorder_model.class)
    public ArrayList<item_refundorder_model> setList;
}
