package com.prilevex.device;

/**
 * 文件选择：选中的文件以 AppEventDispatcher.dispatchAppPickFile 送出。
 */
public interface FileBrowser {
	void open();
}
