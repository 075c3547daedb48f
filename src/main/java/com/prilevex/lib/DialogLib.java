package com.prilevex.lib;

import android.view.View;

import com.prilevex.dialog.ContentDialogListener;
import com.prilevex.dialog.DialogFactory;
import com.prilevex.dialog.DialogQueue;
import com.prilevex.dialog.ItemsDialogListener;

import java.util.ArrayList;

/**
 * 对话框处理函数库
 */
public class DialogLib {
    /**
     * 无按钮
     */
    public final int NONE = 0;

    /**
     * 取消按钮
     */
    public final int CANCEL = 1;

    /**
     * 确定按钮
     */
    public final int OK = 2;

    /**
     * 确定、取消按钮
     */
    public final int OK_CANCEL = 3;

    /**
     * 是、否按钮
     */
    public final int YES_NO = 4;

    /**
     * 弹出列表对话框
     * @param title 标题
     * @param items 数据集
     * @param buttons 按钮
     * @param listener 选择监听器
     */
    public void popupItems(String title, ArrayList<?> items, int buttons, ItemsDialogListener listener) {
        // Every popup is added to the shared DialogQueue instead of being shown directly;
        // closeDialog and drainDialogs act on that same queue.
        DialogQueue.getInstance().addDialog(DialogFactory.createItemsDialog(title, items, buttons, listener));
    }

    /**
     * 弹出内容对话框
     * @param title 标题
     * @param content 内容
     * @param buttons 按钮
     * @param actionListener 动作监听器
     */
    public void popupContent(String title, Object content, int buttons, ContentDialogListener actionListener) {
        DialogQueue.getInstance().addDialog(DialogFactory.createContentDialog(title, content, buttons, actionListener));
    }

    /**
     * 弹出等待框
     * @param title 标题
     * @param content 内容
     * @param buttons 按钮
     * @param actionListener 动作监听器
     */
    public void popupProgress(String title, Object content, int buttons, ContentDialogListener actionListener) {
        DialogQueue.getInstance().addDialog(DialogFactory.createContentProgressDialog(title, content, buttons,  actionListener));
    }

    /**
     * 弹出下拉菜单
     * @param belowView 位置锚定视图
     * @param items 数据集
     * @param selectedItem 默认选中项
     * @param listener 选择监听器
     */
    public void popupDropdownMenu(View belowView, ArrayList<?> items, Object selectedItem, ItemsDialogListener listener) {
        DialogQueue.getInstance().addDialog(DialogFactory.createDropdownMenu(belowView, items, selectedItem, listener));
    }

    /**
     * 弹出内容覆盖对话框
     * @param content 内容对象
     * @param width 宽度
     * @param height 高度
     * @param gravity 重力对齐方式
     * @param listener 事件监听器
     */
    public void overlayContent(Object content, int width, int height, int gravity, ContentDialogListener listener) {
        // Width, height and gravity are passed through unchanged to the overlay factory; callers
        // such as RecordDialogOverlay pass MATCH_PARENT for a size.
        DialogQueue.getInstance().addDialog(DialogFactory.createContentOverlay(content, width, height, gravity, listener));
    }

    /**
     * 关闭对话框
     */
    public void closeDialog(){
        // Only acts on the queue; unlike drainDialogs it does not clear every queued dialog.
        DialogQueue.getInstance().closeDialog();
    }

    /**
     * 清空所有对话框
     */
    public void drainDialogs() {
        DialogQueue.getInstance().drainDialogs();
    }

    /**
     * 简单的消息显示（弹出内容对话框并只有确定按钮）
     * @param message 消息
     */
    public void showMessage(String message) {
        // Null title and null listener: the dialog shows only the message with an OK button, and
        // nothing runs when it closes.
        popupContent(null, message, OK, null);
    }

    /**
     * 简单的消息显示（弹出内容对话框并只有确定按钮）
     * @param title 标题
     * @param message 消息
     */
    public void showMessage(String title, String message) {
        popupContent(title, message, OK, null);
    }

    /**
     * 显示消息，并在点击后执行特定操作（弹出内容对话框并只有确定按钮）
     * @param message 消息
     * @param callback 回调
     */
    public void showMessage(String message, final Runnable callback) {
        // Confirm and cancel both run the callback, so it fires however the dialog is dismissed.
        // The callback must be non-null, or either path throws NullPointerException.
        popupContent(null, message, OK, new ContentDialogListener() {
            @Override
            public void onConfirmed() {
                callback.run();
            }

            @Override
            public void onCancelled() {
                callback.run();
            }
        });
    }

    /**
     * 显示消息，并在点击后执行特定操作（弹出内容对话框并只有确定按钮）
     * @param title 标题
     * @param message 消息
     * @param callback 回调
     */
    public void showMessage(String title, String message, final Runnable callback) {
        // Same as the untitled overload: both dismissal paths run the callback, which must not be
        // null.
        popupContent(title, message, OK, new ContentDialogListener() {
            @Override
            public void onConfirmed() {
                callback.run();
            }

            @Override
            public void onCancelled() {
                callback.run();
            }
        });
    }
}
