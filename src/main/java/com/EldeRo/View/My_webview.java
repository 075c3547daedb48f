/*
 * A WebView that asks its parent views not to intercept each touch event it receives, so enclosing
 * scrolling containers leave the gesture to the page. Each of the three constructors passes its
 * arguments to WebView and stores the context.
 */
package com.EldeRo.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class My_webview extends WebView{
	private Context context;

	public My_webview(Context context) {
		super(context);
		this.context=context;
	}

	public My_webview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
	}

	public My_webview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}

	// Keep parent views from intercepting touches so the page scrolls itself
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(event);
	}

	
}
