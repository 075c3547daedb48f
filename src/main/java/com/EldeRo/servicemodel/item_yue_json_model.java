/*
 * Two int fields, code and remaind, bound to the same-named JSON keys.
 */
package com.EldeRo.servicemodel;

import com.prilevex.serialization.JsonField;

public class item_yue_json_model {
    @JsonField(name="code")
    public int code;

    @JsonField(name="remaind")
    public int remaind;
}
