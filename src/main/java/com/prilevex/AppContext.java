/*
 * Keeps the Application and the screen on top in static fields, so framework code can reach a
 * context without one being passed in. It also decides where files are stored. init must run
 * before getContext, getString or the storage resolver are used, because they all read the stored
 * Application.
 */
package com.prilevex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * 应用上下文：保存 Application 和当前显示的 Activity，供框架各部分使用。
 */
public class AppContext {

	private static Application application;
	private static Activity currentActivity;
	private static final StorageResolver storageResolver = new StorageResolver();

	/**
	 * 由应用的 Application.onCreate 调用一次。
	 */
	public static void init(Application app) {
		application = app;
	}

	public static Context getContext() {
		return application;
	}

	/**
	 * 当前在最上层的 Activity，由应用的基类 Activity 在 onResume 时设置；没有时为 null。
	 */
	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public static String getString(int resId) {
		return application.getString(resId);
	}

	public static StorageResolver getStorageResolver() {
		return storageResolver;
	}

	/**
	 * 文件存放位置
	 */
	public static class StorageResolver {
		/**
		 * 应用的外部文件目录，没有外部存储时为内部文件目录。
		 */
		public String getRootPath() {
			File root = application.getExternalFilesDir(null);
			// getExternalFilesDir returns null when shared storage is not available, so files then
			// go to internal storage.
			if (root == null)
				root = application.getFilesDir();
			return root.getAbsolutePath();
		}

		/**
		 * 为选取、拍摄或录制的文件在 "picked" 目录下新建一个空文件并返回其路径，文件名不会重复。
		 * @param ext 扩展名，不含点
		 */
		public String getPickedFilePath(String ext) {
			File folder = new File(getRootPath(), "picked");
			folder.mkdirs();
			try {
				// createTempFile puts a unique part between prefix and suffix, e.g.
				// picked_<digits>.jpg for ext "jpg", and creates the empty file on disk.
				return File.createTempFile("picked_", "." + ext, folder).getAbsolutePath();
			} catch (IOException e) {
				// A failure is rethrown unchecked, so callers get either a path or an exception,
				// never null.
				throw new IllegalStateException("Cannot create a file in " + folder, e);
			}
		}
	}
}
