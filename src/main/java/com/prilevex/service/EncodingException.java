package com.prilevex.service;

/**
 * 请求数据编码失败
 */
public class EncodingException extends Exception {
}
