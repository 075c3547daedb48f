/*
 * Holds an int total and a rows list; the annotation's type names the row class, which the list's
 * generic type no longer carries at runtime.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

public class item_tuikuan_json_model {
    @JsonField(name = "total")
    public int total;

    @JsonField(name = "rows", type = item_tuikuan_json_raws_model.class)
    public ArrayList<item_tuikuan_json_raws_model> rows;
}
