/*
 * Launches the camera and saves the bitmap it returns in the "data" extra as a quality-90 JPEG at
 * a new picked-file path, then dispatches a take-photo app event. A cancelled capture, or a result
 * without that bitmap, produces no file and no event.
 */
package com.prilevex.operations;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.prilevex.AppContext;
import com.prilevex.AppEventDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用相机拍照的操作。相机返回的照片（Intent 的 "data"）存为 JPEG 文件。
 */
public class TakePhotoOperation extends ImageOperationBase {
	private static final long serialVersionUID = 1L;

	@Override
	public Intent createIntent() {
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	}

	@Override
	public void onActivityResult(Intent data, int resultCode) {
		if (resultCode != Activity.RESULT_OK || data == null)
			return;
		Bitmap bitmap = data.getParcelableExtra("data");
		if (bitmap == null)
			return;
		String filePath = AppContext.getStorageResolver().getPickedFilePath("jpg");
		try {
			FileOutputStream out = new FileOutputStream(filePath);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// On a write failure the partial file is removed and no event is sent.
			new File(filePath).delete();
			return;
		}
		onResult(filePath);
	}

	@Override
	protected void sendAppEvent(String filePath) {
		AppEventDispatcher.dispatchAppTakePhoto(filePath);
	}
}
