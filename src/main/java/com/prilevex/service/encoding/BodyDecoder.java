/*
 * Turns a JSON response into objects by reflection. Scalars become the requested type, lists
 * become ArrayLists whose element type comes from the field's annotation, and any other type is
 * instantiated and filled from its public fields that carry JsonField.
 */
package com.prilevex.service.encoding;

import com.prilevex.serialization.JsonField;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 把返回的JSON解码为对象：按@JsonField的名字填字段，列表的元素类型取自JsonField.type()，
 * 缺少或为null的键保持字段的默认值，String字段收到数字时取其文本
 */
public class BodyDecoder {
    public String getEncodingName() {
        return "UTF-8";
    }

    /**
     * 解码
     * @param text JSON文本
     * @param type 目标类型
     * @return 解码后的对象
     */
    public Object decode(String text, Class<?> type) throws Exception {
        return fromJson(new JSONTokener(text).nextValue(), type, Object.class);
    }

    private Object fromJson(Object json, Class<?> type, Class<?> elementType) throws Exception {
        // A missing or JSON null value decodes to null, which the field loop skips, so the field
        // keeps its initial value.
        if (json == null || json == JSONObject.NULL)
            return null;
        if (type == String.class)
            return json.toString();
        if (type == int.class || type == Integer.class)
            return json instanceof Number ? ((Number) json).intValue() : Integer.parseInt(json.toString().trim());
        if (type == long.class || type == Long.class)
            return json instanceof Number ? ((Number) json).longValue() : Long.parseLong(json.toString().trim());
        if (type == double.class || type == Double.class)
            return json instanceof Number ? ((Number) json).doubleValue() : Double.parseDouble(json.toString().trim());
        if (type == boolean.class || type == Boolean.class)
            return json instanceof Boolean ? json : Boolean.parseBoolean(json.toString());
        if (List.class.isAssignableFrom(type)) {
            JSONArray array = (JSONArray) json;
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++)
                list.add(fromJson(array.get(i), elementType, Object.class));
            return list;
        }
        JSONObject object = (JSONObject) json;
        // The target class needs an accessible no-argument constructor.
        Object result = type.newInstance();
        // getFields covers public fields only, including inherited ones. JSON keys with no
        // annotated field are ignored.
        for (Field field : type.getFields()) {
            JsonField jsonField = field.getAnnotation(JsonField.class);
            if (jsonField == null || !object.has(jsonField.name()))
                continue;
            Object value = fromJson(object.get(jsonField.name()), field.getType(), jsonField.type());
            // Skipping null keeps primitive fields from being set to null and leaves each field's
            // initial value in place.
            if (value != null)
                field.set(result, value);
        }
        return result;
    }
}
