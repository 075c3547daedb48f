package com.EldeRo.activity;

import android.app.Activity;
import android.os.Bundle;

import com.prilevex.AppContext;

/**
 * 基础 Activity: every screen extends it, so AppContext always knows the screen on top
 * (UI.push, showToast and the overlays start from it).
 */
public class JichuActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppContext.setCurrentActivity(this);
	}

	/**
	 * A screen coming back on top (e.g. after the one above it finished) becomes current again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AppContext.setCurrentActivity(this);
	}
}
