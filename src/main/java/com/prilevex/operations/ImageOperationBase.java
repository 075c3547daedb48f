package com.prilevex.operations;

import android.content.Intent;

import java.io.Serializable;

/**
 * 通过另一个 Activity 取得文件的操作（拍照、选图、选文件）。start() 把操作交给 OperationActivity，
 * 它用 createIntent() 打开目标界面，并把结果交回 onActivityResult。
 */
public abstract class ImageOperationBase implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 打开目标界面的 Intent
	 */
	public abstract Intent createIntent();

	/**
	 * 目标界面返回的结果；得到文件时调用 onResult。
	 */
	public abstract void onActivityResult(Intent data, int resultCode);

	/**
	 * 发送得到文件的应用事件
	 */
	protected abstract void sendAppEvent(String filePath);

	protected void onResult(String filePath) {
		sendAppEvent(filePath);
	}

	/**
	 * 从当前界面开始这个操作
	 */
	public void start() {
		OperationActivity.start(this);
	}
}
