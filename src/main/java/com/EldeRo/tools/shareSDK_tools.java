package com.EldeRo.tools;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class shareSDK_tools {
	/**
	 * 初始化分享: makes sure share.png, the picture the share names, is in the app's files
	 * (copied from assets/logo_72.png when missing).
	 */
	public static void init_Share(Context context) {
		File f = new File(context.getApplicationContext().getFilesDir(), "share.png");
		if (f.exists()) {
			return;
		}
		try {
			InputStream in = context.getAssets().open("logo_72.png");
			FileOutputStream out = new FileOutputStream(f);
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) {
				out.write(b, 0, n);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			CommonTool.L("share.png: " + e);
		}
	}
}
