/*
 * An immutable millisecond duration that can only be built through fromMilliseconds, since the
 * constructor is private.
 */
package com.prilevex;

/**
 * 时间段，以毫秒保存。
 */
public class TimeSpan {
	private final long milliseconds;

	private TimeSpan(long milliseconds) {
		this.milliseconds = milliseconds;
	}

	public static TimeSpan fromMilliseconds(long milliseconds) {
		return new TimeSpan(milliseconds);
	}

	public long getMilliseconds() {
		return milliseconds;
	}
}
