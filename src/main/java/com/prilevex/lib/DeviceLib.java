/*
 * Thin pass-through layer for device actions: every method gets the DeviceShell singleton at the
 * time of the call and forwards its arguments unchanged. Nothing is kept between calls, and no
 * method returns a result to the caller.
 */
package com.prilevex.lib;

import com.prilevex.TimeSpan;
import com.prilevex.device.DeviceShell;
import com.prilevex.device.FileCallback;

/**
 * 设备相关的库类
 */
public class DeviceLib {
    /**
     * 播放给定音频文件
     * @param filePath 音频文件路径
     */
    public void play(String filePath) {
        // Playback status is not returned, so callers learn nothing about the outcome from this
        // layer.
        DeviceShell.getInstance().play(filePath);
    }

    /**
     * 停止播放音乐
     */
    public void stopPlaying(){
        DeviceShell.getInstance().stopPlaying();
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        DeviceShell.getInstance().takePhoto();
    }

    /**
     * 从图库选一张图片
     */
    public void pickPhoto() {
        DeviceShell.getInstance().pickPhoto();
    }

    /**
     * 从本地选取文件
     */
    public void pickFile() { DeviceShell.getInstance().pickFile(); }

    /**
     * 录音
     */
    public void record(TimeSpan span, FileCallback callback) { DeviceShell.getInstance().record(span, callback); }
}
