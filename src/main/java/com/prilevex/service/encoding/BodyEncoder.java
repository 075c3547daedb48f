/*
 * Turns a request body into JSON text, recursing into each value. Strings, numbers and booleans
 * pass through unchanged, maps become objects keyed by the text of their keys, collections become
 * arrays, and any other object becomes an object built from its public JsonField-annotated fields.
 */
package com.prilevex.service.encoding;

import com.prilevex.serialization.JsonField;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * 把POST内容编码为JSON：Map按名/值输出，列表输出为数组，其他对象按@JsonField字段输出，null值省略
 */
public class BodyEncoder {
    public String getContentType() {
        return "application/json; charset=" + getEncodingName();
    }

    public String getEncodingName() {
        return "UTF-8";
    }

    /**
     * 编码
     * @param value Map、列表或带@JsonField字段的对象
     * @return JSON文本
     */
    public String encode(Object value) throws Exception {
        return toJson(value).toString();
    }

    private Object toJson(Object value) throws Exception {
        // Only these scalar types pass through. Any other value, such as a Date, falls through to
        // the reflective branch below.
        if (value instanceof String || value instanceof Number || value instanceof Boolean)
            return value;
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Map entries with null values are left out. Null items in a collection become
                // JSON null, so the other items keep their positions.
                if (entry.getValue() != null)
                    object.put(entry.getKey().toString(), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value)
                array.put(item == null ? JSONObject.NULL : toJson(item));
            return array;
        }
        JSONObject object = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            JsonField jsonField = field.getAnnotation(JsonField.class);
            Object fieldValue = field.get(value);
            // Fields without the annotation, and fields whose value is null, are left out.
            if (jsonField != null && fieldValue != null)
                object.put(jsonField.name(), toJson(fieldValue));
        }
        return object;
    }
}
