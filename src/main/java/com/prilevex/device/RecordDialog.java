/*
 * Tracks whether a recording dialog is open and runs the caller's close callback at most once per
 * show; subclasses do the drawing. show resets keep to false, so keepRecording reports the choice
 * made at the latest close.
 */
package com.prilevex.device;

import android.view.View;

/**
 * 录音对话框。子类负责显示：openDialog、closeDialog 和时间显示。
 */
public abstract class RecordDialog {
	private boolean open;
	private boolean keep;
	private Runnable onClosed;
	private View volumnMeterView;

	/**
	 * 打开对话框；关闭时（close）运行 onClosed。
	 */
	public void show(Runnable onClosed) {
		this.onClosed = onClosed;
		keep = false;
		open = true;
		openDialog();
	}

	/**
	 * 关闭对话框
	 * @param keep 是否保留录音
	 */
	public void close(boolean keep) {
		// A second close, or a close before any show, does nothing: keep stays as it was and no
		// callback runs.
		if (!open)
			return;
		this.keep = keep;
		open = false;
		closeDialog();
		Runnable callback = onClosed;
		// Cleared before the call, so a show made inside the callback keeps the new onClosed it
		// sets.
		onClosed = null;
		if (callback != null)
			callback.run();
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * 最近一次关闭时用户是否要保留录音
	 */
	public boolean keepRecording() {
		return keep;
	}

	public void setVolumnMeterView(View volumnMeterView) {
		this.volumnMeterView = volumnMeterView;
	}

	public View getVolumnMeterView() {
		return volumnMeterView;
	}

	protected abstract void openDialog();

	protected abstract void closeDialog();

	public abstract void setTimeInMilliseconds(int timeInMilliseconds);

	public abstract void setTimeExpired();
}
