/*
 * Receives the outcome of DialogFactory's content, progress and overlay dialogs.
 */
package com.prilevex.dialog;

/**
 * 内容对话框的监听器：确定（是）按钮调用 onConfirmed；取消（否）按钮和返回键调用 onCancelled。
 */
public interface ContentDialogListener {
	void onConfirmed();

	void onCancelled();
}
