/*
 * Plain holder pairing a folder path with an array of FileInfo entries, which is null until set.
 */
package com.prilevex.info;

/**
 * 文件夹及其中符合条件的文件
 */
public class FolderInfo {
	private String path;
	private FileInfo[] files;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public FileInfo[] getFiles() {
		return files;
	}

	public void setFiles(FileInfo[] files) {
		this.files = files;
	}
}
