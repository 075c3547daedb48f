package com.prilevex.device;

import com.prilevex.TimeSpan;

/**
 * 录音机。用法：setFilePath、init、isAvailable，然后 start，最后 stop。
 */
public interface Recorder {
	void setFilePath(String filePath);

	/**
	 * 为 setFilePath 给出的文件准备录音；失败时 isAvailable() 为 false。
	 */
	void init();

	boolean isAvailable();

	boolean isRecording();

	/**
	 * 开始录音，stop() 时调用 onCompleted。时长限制由调用者处理。
	 */
	void start(TimeSpan duration, Runnable onCompleted);

	void stop();

	/**
	 * 当前音量，0 到 100
	 */
	int getVolumnPercent();
}
