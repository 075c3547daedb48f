/*
 * Draws a vertical bar, filled from the bottom to the last percent set (clamped to 0..100), over a
 * translucent black background. Each new value triggers a redraw.
 */
package com.prilevex.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.prilevex.device.ISetVolumn;

/**
 * 音量计：从下往上按音量百分比填充的竖条。
 */
public class DefaultVolumnMeter extends View implements ISetVolumn {
	private final Paint paint = new Paint();
	private int percent;

	public DefaultVolumnMeter(Context context) {
		super(context);
		paint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
		setBackgroundColor(Color.argb(0x40, 0, 0, 0));
	}

	@Override
	public void setVolumnPercent(int percent) {
		this.percent = Math.max(0, Math.min(100, percent));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Example: at 35%, a view 200 px high fills 70 px, from y=130 to 200.
		int height = getHeight() * percent / 100;
		canvas.drawRect(0, getHeight() - height, getWidth(), getHeight(), paint);
	}
}
