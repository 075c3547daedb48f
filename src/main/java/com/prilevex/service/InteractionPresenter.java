/*
 * Gives the user feedback on requests: one reused wait box on the current activity, long toasts
 * for errors, and OK/Cancel questions through the dialog library. Cancelling the wait box with the
 * back key calls L.service.stop().
 */
package com.prilevex.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.prilevex.AppContext;
import com.prilevex.dialog.ContentDialogListener;
import com.prilevex.lib.L;

/**
 * 服务请求与用户的交互：等待框、错误提示和询问
 */
public class InteractionPresenter {
    /**
     * 当前显示的等待框
     */
    private ProgressDialog waitBox;

    /**
     * 在当前界面上显示等待框，按返回键会终止当前请求
     * @param message 等待信息
     */
    public void showMessage(String message) {
        // A wait box that is already showing only has its message changed, so repeated calls don't
        // stack dialogs.
        if (waitBox != null && waitBox.isShowing()) {
            waitBox.setMessage(message);
            return;
        }
        Activity activity = AppContext.getCurrentActivity();
        // With no live activity nothing is shown, and waitBox keeps its old value.
        if (activity == null || activity.isFinishing())
            return;
        waitBox = new ProgressDialog(activity);
        waitBox.setMessage(message);
        waitBox.setCanceledOnTouchOutside(false);
        waitBox.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                L.service.stop();
            }
        });
        waitBox.show();
    }

    /**
     * 移除等待框
     */
    public void removeMessage() {
        if (waitBox != null && waitBox.isShowing())
            waitBox.dismiss();
        waitBox = null;
    }

    /**
     * 向用户显示错误信息
     * @param message 错误信息
     */
    public void showErrorMessage(String message) {
        // Uses the application context, so no current activity is needed.
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * 询问用户（确定/取消）
     * @param message 询问内容
     * @param result 用户的选择
     */
    public void inquire(String message, final InquireResult result) {
        // The back key also counts as cancel, since the content dialog routes it to onCancelled.
        L.dialog.popupContent(null, message, L.dialog.OK_CANCEL, new ContentDialogListener() {
            @Override
            public void onConfirmed() {
                result.confirm();
            }

            @Override
            public void onCancelled() {
                result.cancel();
            }
        });
    }
}
