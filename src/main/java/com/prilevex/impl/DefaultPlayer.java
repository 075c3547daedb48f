/*
 * Plays one audio file at a time with a fresh MediaPlayer and calls the caller's onCompleted when
 * playback ends, fails to start or is stopped. onCompleted is cleared before it runs, so finish()
 * and stop() cannot both deliver the same callback. Natural completion runs it from the completion
 * listener, while failure and stop() post it to the main looper.
 */
package com.prilevex.impl;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prilevex.TimeSpan;
import com.prilevex.device.Player;

/**
 * 用 MediaPlayer 播放音频
 */
public class DefaultPlayer implements Player {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MediaPlayer mediaPlayer;
	private Runnable onCompleted;

	@Override
	public void play(String filePath, Runnable onCompleted) {
		// Stopping first releases any earlier player and queues its pending onCompleted before the
		// new one is stored.
		stop();
		this.onCompleted = onCompleted;
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				finish();
			}
		});
		try {
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			Log.w("DefaultPlayer", "Cannot play " + filePath, e);
			release();
			// Posted, so the caller has finished setting up before it hears of the end.
			handler.post(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			});
		}
	}

	@Override
	public void stop() {
		if (mediaPlayer == null)
			return;
		if (mediaPlayer.isPlaying())
			mediaPlayer.stop();
		release();
		final Runnable callback = onCompleted;
		onCompleted = null;
		// Run after stop() returns, as DeviceShell queues the next file right after calling it.
		if (callback != null)
			handler.post(callback);
	}

	@Override
	public TimeSpan getDuration() {
		int duration = 0;
		try {
			if (mediaPlayer != null)
				duration = Math.max(mediaPlayer.getDuration(), 0);
		} catch (IllegalStateException e) {
			// not prepared: unknown duration
		}
		// getDuration can report a negative value when the duration is unknown; the max() clamps
		// it to zero.
		return TimeSpan.fromMilliseconds(duration);
	}

	private void release() {
		mediaPlayer.release();
		mediaPlayer = null;
	}

	private void finish() {
		// On the failure path the player was already released before finish() runs.
		if (mediaPlayer != null)
			release();
		Runnable callback = onCompleted;
		onCompleted = null;
		if (callback != null)
			callback.run();
	}
}
