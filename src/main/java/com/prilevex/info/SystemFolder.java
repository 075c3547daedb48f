package com.prilevex.info;

/**
 * 存储根目录下的系统文件夹：Camera 为 DCIM，Music 和 Movies 同名。
 */
public enum SystemFolder {
	Camera, Music, Movies
}
