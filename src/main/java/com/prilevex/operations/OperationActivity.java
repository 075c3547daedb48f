/*
 * Runs a serializable ImageOperationBase. start() passes the operation as an intent extra, and
 * onCreate() reads it back and launches the operation's intent for a result. onActivityResult()
 * finishes this activity and hands the result to the operation.
 */
package com.prilevex.operations;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilevex.AppContext;

/**
 * 运行一个 ImageOperationBase 的透明 Activity：打开操作的 Intent 等待结果，把结果交给操作后结束。
 */
public class OperationActivity extends Activity {
	public static final String EXTRA_OPERATION = "operation";
	private static final int REQUEST_CODE = 1;

	private ImageOperationBase operation;

	static void start(ImageOperationBase operation) {
		Context context = AppContext.getCurrentActivity();
		if (context == null)
			context = AppContext.getContext();
		Intent intent = new Intent(context, OperationActivity.class);
		intent.putExtra(EXTRA_OPERATION, operation);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		operation = (ImageOperationBase) getIntent().getSerializableExtra(EXTRA_OPERATION);
		// Recreated while waiting (e.g. after rotation): the request is already out.
		if (savedInstanceState != null)
			return;
		try {
			startActivityForResult(operation.createIntent(), REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			// When no app handles the intent, the activity just closes and the operation never
			// gets a result.
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Finishes before delivering, so the operation's follow-up runs while this activity is
		// already closing.
		finish();
		if (requestCode == REQUEST_CODE)
			operation.onActivityResult(data, resultCode);
	}
}
