/*
 * List result made of rows of item_modle_banben elements plus an int total.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class modle_banben {
    @JsonField(name = "rows", type = item_modle_banben.class)
    public ArrayList<item_modle_banben> rows;

    @JsonField(name = "total")
    public int total;
}
