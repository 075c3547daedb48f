/*
 * Records microphone audio to filePath. init() builds and prepares a MediaRecorder, and
 * isAvailable() reports whether that worked. start() begins recording, and stop() ends it,
 * releases the recorder and runs onCompleted once. stop() leaves no recorder behind, so init() has
 * to be called again before the next start().
 */
package com.prilevex.impl;

import android.media.MediaRecorder;
import android.util.Log;

import com.prilevex.TimeSpan;
import com.prilevex.device.Recorder;

/**
 * 用 MediaRecorder 从麦克风录音（MPEG-4 / AAC）
 */
public class DefaultRecorder implements Recorder {
	private String filePath;
	private MediaRecorder mediaRecorder;
	private boolean recording;
	private Runnable onCompleted;

	@Override
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public void init() {
		// Releases a recorder left from an earlier init() before building a new one.
		if (mediaRecorder != null)
			mediaRecorder.release();
		mediaRecorder = new MediaRecorder();
		try {
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mediaRecorder.setOutputFile(filePath);
			mediaRecorder.prepare();
		} catch (Exception e) {
			// No microphone, no permission or no file: not available.
			Log.w("DefaultRecorder", "Cannot record to " + filePath, e);
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}

	@Override
	public boolean isAvailable() {
		return mediaRecorder != null;
	}

	@Override
	public boolean isRecording() {
		return recording;
	}

	@Override
	public void start(TimeSpan duration, Runnable onCompleted) {
		this.onCompleted = onCompleted;
		mediaRecorder.start();
		recording = true;
	}

	@Override
	public void stop() {
		if (!recording)
			return;
		recording = false;
		try {
			mediaRecorder.stop();
		} catch (RuntimeException e) {
			// Stopped before any data was recorded.
			Log.w("DefaultRecorder", "Nothing recorded", e);
		}
		mediaRecorder.release();
		mediaRecorder = null;
		Runnable callback = onCompleted;
		onCompleted = null;
		if (callback != null)
			callback.run();
	}

	@Override
	public int getVolumnPercent() {
		if (!recording)
			return 0;
		// getMaxAmplitude gives the peak since its last call, scaled to 0..100. For example, 16384
		// gives 16384*100/32767 = 50.
		return Math.min(100, mediaRecorder.getMaxAmplitude() * 100 / 32767);
	}
}
