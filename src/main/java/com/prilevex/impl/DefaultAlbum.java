/*
 * Handles each open() by starting a new SelectImageOperation.
 */
package com.prilevex.impl;

import com.prilevex.device.Album;
import com.prilevex.operations.SelectImageOperation;

/**
 * 用系统图库选图
 */
public class DefaultAlbum implements Album {
	@Override
	public void open() {
		new SelectImageOperation().start();
	}
}
