package com.prilevex.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个字段在JSON中的名称
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    /**
     * JSON中的键名
     */
    String name();

    /**
     * 列表的元素类型（其他字段使用字段本身的类型）
     */
    Class<?> type() default Object.class;
}
