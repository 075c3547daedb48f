/*
 * Reports a camera as available when the device declares any camera feature, and handles each
 * open() by starting a new TakePhotoOperation.
 */
package com.prilevex.impl;

import android.content.pm.PackageManager;

import com.prilevex.AppContext;
import com.prilevex.device.Camera;
import com.prilevex.operations.TakePhotoOperation;

/**
 * 用系统相机拍照
 */
public class DefaultCamera implements Camera {
	@Override
	public boolean isAvailable() {
		return AppContext.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
	}

	@Override
	public void open() {
		new TakePhotoOperation().start();
	}
}
