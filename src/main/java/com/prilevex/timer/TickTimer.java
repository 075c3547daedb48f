/*
 * Runs a task repeatedly on the main thread by posting one Runnable to a main-looper Handler and
 * reposting it after each tick. The running flag is checked before each tick and again before each
 * repost, so stop() takes effect even when called from inside the task.
 */
package com.prilevex.timer;

import android.os.Handler;
import android.os.Looper;

import com.prilevex.TimeSpan;

/**
 * 在主线程上按固定间隔重复执行的计时器，第一次在 start() 之后一个间隔执行。
 */
public class TickTimer {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final long interval;
	private final Runnable tick;
	private boolean running;

	public TickTimer(TimeSpan interval, Runnable tick) {
		this.interval = interval.getMilliseconds();
		this.tick = tick;
	}

	private final Runnable loop = new Runnable() {
		@Override
		public void run() {
			// A post already taken from the queue when stop ran does nothing here.
			if (!running)
				return;
			tick.run();
			// tick may have stopped the timer.
			if (running)
				handler.postDelayed(this, interval);
		}
	};

	public void start() {
		// Calling start twice does not queue a second loop.
		if (running)
			return;
		running = true;
		handler.postDelayed(loop, interval);
	}

	public void stop() {
		running = false;
		// Removing the pending post cancels the next tick without waiting for it.
		handler.removeCallbacks(loop);
	}
}
