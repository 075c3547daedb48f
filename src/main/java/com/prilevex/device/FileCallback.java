package com.prilevex.device;

/**
 * 得到文件时的回调；没有文件时 filePath 为 null。
 */
public interface FileCallback {
	void run(String filePath);
}
