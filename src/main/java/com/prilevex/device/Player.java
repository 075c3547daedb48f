package com.prilevex.device;

import com.prilevex.TimeSpan;

/**
 * 音频播放器
 */
public interface Player {
	/**
	 * 开始播放。播放完、被 stop() 停止或无法播放时，onCompleted 在主线程上运行一次（不在本调用之内）。
	 */
	void play(String filePath, Runnable onCompleted);

	/**
	 * 停止正在播放的音频；没有播放时什么也不做。
	 */
	void stop();

	/**
	 * 正在播放的音频的总时长
	 */
	TimeSpan getDuration();
}
