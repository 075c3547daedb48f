/*
 * Bottom overlay shown while audio is recorded. It loads its own layout, hosts a volume-meter view
 * supplied by the caller, shows elapsed time as mm:ss and can show an expiry message. showOverlay
 * adds the meter and queues the overlay through L.dialog, and closeOverlay closes the current
 * dialog and removes the meter, so each show must pass a meter again. The use and discard buttons
 * close the attached dialog with true or false, so dialog must be set before the user can click.
 */
package com.prilevex.operations;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.AppContext;
import com.prilevex.R;
import com.prilevex.impl.DefaultRecordDialog;
import com.prilevex.lib.L;
import com.prilevex.tools.ViewExtensions;

/**
 * 录音对话框的覆盖层
 */
public class RecordDialogOverlay extends FrameLayout implements View.OnClickListener {
    /**
     * 对话框
     */
    public DefaultRecordDialog dialog;

    /**
     * 消息标签
     */
    private TextView messageTextView;

    /**
     * 时间标签
     */
    private TextView tickTextView;

    /**
     * 音量计的容器
     */
    private FrameLayout volumnMeterContainer;

    /**
     * 创建覆盖层
     *
     * @param context 当前上下文
     */
    public RecordDialogOverlay(Context context) {
        super(context);
        // The children are looked up only after the layout is loaded into this view, so initialize
        // must run once the FrameLayout exists.
        initialize();
    }

    /**
     * 初始化覆盖层
     */
    private void initialize() {
        // 加载布局
        ViewExtensions.loadLayout(this, R.layout.record_dialog_overlay);

        // 获取所有子视图
        messageTextView = (TextView)findViewById(R.id.messageTextView);
        tickTextView = (TextView)findViewById(R.id.tickTextView);
        volumnMeterContainer = (FrameLayout)findViewById(R.id.volumnMeterContainer);

        // 绑定事件
        findViewById(R.id.useButton).setOnClickListener(this);
        findViewById(R.id.discardButton).setOnClickListener(this);
    }

    /**
     * 显示覆盖层
     * @param volumnMeterView 音量计的视图
     */
    public void showOverlay(View volumnMeterView) {
        // 添加音量计视图
        FrameLayout.LayoutParams params = new LayoutParams(200, 200);
        // The meter is a fixed 200 by 200 box centred in its container, while the overlay itself
        // spans the full width and 400 in height at the bottom.
        params.gravity = Gravity.CENTER;
        volumnMeterContainer.addView(volumnMeterView, params);

        // 显示覆盖框
        L.dialog.overlayContent(this, WindowManager.LayoutParams.MATCH_PARENT, 400, Gravity.BOTTOM, null);
    }

    /**
     * 关闭覆盖层
     */
    public void closeOverlay() {
        // 关闭覆盖框
        L.dialog.closeDialog();

        // 删除音量计视图
        volumnMeterContainer.removeAllViews();
    }

    /**
     * 根据毫秒数设置当前显示的时间
     * @param milliseconds 毫秒数
     */
    public void setTimeInMilliseconds(int milliseconds) {
        // 计算分和秒
        int second = milliseconds / 1000;
        // Example: 125000 ms gives second 125 and minute floor(125 / 60.0) = 2, then second
        // becomes 125 - 120 = 5, shown as 02:05.
        int minute = (int)Math.floor(second / 60.0f);
        second -= minute * 60;

        // 设置时间字符串
        tickTextView.setText(String.format("%02d:%02d", minute, second));
    }

    /**
     * 设置录音时间到期时的通知
     */
    public void setTimeExpired() {
        messageTextView.setText(AppContext.getString(R.string.recordingTimeExpired));
    }

    @Override
    public void onClick(View v) {
        // Any view other than the use button, including the discard button, closes the dialog with
        // false.
        if(v.getId() == R.id.useButton)
            dialog.close(true);
        else
            dialog.close(false);
        // The reference is dropped after closing, so a new dialog must be assigned before the
        // overlay takes another click.
        dialog = null;
    }
}
