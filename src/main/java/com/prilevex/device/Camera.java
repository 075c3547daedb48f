package com.prilevex.device;

/**
 * 相机：拍到的照片以 AppEventDispatcher.dispatchAppTakePhoto 送出。
 */
public interface Camera {
	boolean isAvailable();

	void open();
}
