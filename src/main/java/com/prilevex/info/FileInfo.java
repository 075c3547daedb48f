/*
 * Plain holder for a file's path and its byte size, which is kept as an int.
 */
package com.prilevex.info;

/**
 * 文件路径和大小（字节，未读取时为 0）
 */
public class FileInfo {
	private String path;
	private int size;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
