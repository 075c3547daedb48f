/*
 * Asks any app for an openable file of any type and turns the returned URI into a local path,
 * which is dispatched as a pick-file app event. A cancelled pick or a missing URI ends without an
 * event.
 */
package com.prilevex.operations;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.prilevex.AppContext;
import com.prilevex.AppEventDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从本地选取文件的操作。file: 地址直接用其路径；其他（content:）地址的内容复制到一个新文件。
 */
public class PickFileOperation extends ImageOperationBase {
	private static final long serialVersionUID = 1L;

	@Override
	public Intent createIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		return intent;
	}

	@Override
	public void onActivityResult(Intent data, int resultCode) {
		if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
			return;
		Uri uri = data.getData();
		if ("file".equals(uri.getScheme())) {
			onResult(uri.getPath());
			return;
		}
		ContentResolver resolver = AppContext.getContext().getContentResolver();
		String type = resolver.getType(uri);
		// The extension comes from the MIME type: image/png gives png, and an unknown or missing
		// type falls back to bin.
		String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
		String filePath = AppContext.getStorageResolver().getPickedFilePath(ext == null ? "bin" : ext);
		try {
			InputStream in = resolver.openInputStream(uri);
			OutputStream out = new FileOutputStream(filePath);
			try {
				byte[] buffer = new byte[8192];
				// Copies in 8 KB chunks until read returns -1 at the end of the stream.
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
			} finally {
				in.close();
				out.close();
			}
		} catch (IOException e) {
			// A failed copy deletes the partial file and sends no event.
			new File(filePath).delete();
			return;
		}
		onResult(filePath);
	}

	@Override
	protected void sendAppEvent(String filePath) {
		AppEventDispatcher.dispatchAppPickFile(filePath);
	}
}
