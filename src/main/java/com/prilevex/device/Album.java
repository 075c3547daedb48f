package com.prilevex.device;

/**
 * 图库：选中的图片以 AppEventDispatcher.dispatchAppPickPhoto 送出。
 */
public interface Album {
	void open();
}
