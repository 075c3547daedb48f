/*
 * Tests whether a path names an existing file or directory, and treats a null path as absent.
 */
package com.prilevex.storage;

import java.io.File;

/**
 * 文件系统的函数
 */
public class FileSystem {
	public static boolean fileExists(String path) {
		return path != null && new File(path).exists();
	}
}
