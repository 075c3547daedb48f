/*
 * Categories into which a service request's failure is classified.
 */
package com.prilevex.service;

/**
 * 请求失败的原因
 */
public enum ErrorReason {
    None, Network, Http, Decode, Encode, InquireDenied, Abort, Timeout
}
