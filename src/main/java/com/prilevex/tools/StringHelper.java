/*
 * Null-tolerant string helpers: equality in which two nulls are equal, and a test for null or
 * empty text.
 */
package com.prilevex.tools;

/**
 * 字符串辅助方法
 */
public class StringHelper {
    /**
     * 比较两个字符串，两者都为null时也相等
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 字符串是否为null或空
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
