package com.prilevex.service;

/**
 * 返回数据解码失败
 */
public class DecodingException extends Exception {
}
