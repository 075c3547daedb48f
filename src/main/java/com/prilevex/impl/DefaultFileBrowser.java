/*
 * Handles each open() by starting a new PickFileOperation, which dispatches the chosen file's path
 * as an app event.
 */
package com.prilevex.impl;

import com.prilevex.device.FileBrowser;
import com.prilevex.operations.PickFileOperation;

/**
 * 用系统的文件选择界面选文件
 */
public class DefaultFileBrowser implements FileBrowser {
	@Override
	public void open() {
		new PickFileOperation().start();
	}
}
