package com.prilevex.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.LinkedList;

/**
 * 对话框队列：按加入的顺序一次显示一个，关闭当前的之后显示下一个。
 */
public class DialogQueue {
	private static DialogQueue instance;

	public static DialogQueue getInstance() {
		if (instance == null)
			instance = new DialogQueue();
		return instance;
	}

	private DialogQueue() {
	}

	/**
	 * The head is the dialog showing.
	 */
	private final LinkedList<Dialog> dialogs = new LinkedList<Dialog>();

	public void addDialog(final Dialog dialog) {
		// Dismissed by the user (back key, touch outside): the queue moves on. A dismissal made by
		// the queue itself finds the dialog already gone from the head and does nothing.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (dialogs.peek() == dialog) {
					dialogs.poll();
					showNext();
				}
			}
		});
		dialogs.add(dialog);
		if (dialogs.size() == 1)
			showNext();
	}

	/**
	 * 关闭正在显示的对话框，显示下一个
	 */
	public void closeDialog() {
		Dialog dialog = dialogs.poll();
		if (dialog == null)
			return;
		dialog.dismiss();
		showNext();
	}

	/**
	 * 关闭给定的对话框：正在显示时同 closeDialog，还在排队时从队列中去掉。
	 */
	void close(Dialog dialog) {
		if (dialogs.peek() == dialog)
			closeDialog();
		else
			dialogs.remove(dialog);
	}

	/**
	 * 关闭正在显示的对话框并清空队列
	 */
	public void drainDialogs() {
		Dialog dialog = dialogs.poll();
		dialogs.clear();
		if (dialog != null)
			dialog.dismiss();
	}

	private void showNext() {
		Dialog next = dialogs.peek();
		if (next != null)
			next.show();
	}
}
