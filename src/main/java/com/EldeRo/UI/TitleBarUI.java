/*
 * Inflates a three-part title bar into itself and routes taps on its parts to one listener.
 * Screens set the middle text and, by giving a picture, reveal the left or right image. While no
 * listener is set, taps are ignored.
 */
package com.EldeRo.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.EldeRo.listener.TitleBarListener;
import com.example.eldeRo.R;

/**
 * 每个 activity 自定义标题: a left image, a middle text and a right image. The images stay
 * hidden until a screen gives them a picture; taps go to the TitleBarListener.
 */
public class TitleBarUI extends FrameLayout implements View.OnClickListener {
	private ImageView zuobianImageView, youbianImageView;
	private TextView zhongjianTextView;
	private TitleBarListener listener;

	public TitleBarUI(Context context) {
		super(context);
		init(context);
	}

	public TitleBarUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Both constructors end here, so the children exist and are wired to this click handler
	 * however the view is created.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.ui_titlebar, this);
		zuobianImageView = (ImageView) findViewById(R.id.zuobianImageView);
		zhongjianTextView = (TextView) findViewById(R.id.zhongjianTextView);
		youbianImageView = (ImageView) findViewById(R.id.youbianImageView);
		zuobianImageView.setOnClickListener(this);
		zhongjianTextView.setOnClickListener(this);
		youbianImageView.setOnClickListener(this);
	}

	public void setZhongjianText(String text) {
		zhongjianTextView.setText(text);
	}

	public void setLeftImageResources(int resId) {
		zuobianImageView.setImageResource(resId);
		// Making the image visible here is what makes that side of the bar appear; no method in
		// this class hides it again.
		zuobianImageView.setVisibility(View.VISIBLE);
	}

	public void setRighttImageResources(int resId) {
		youbianImageView.setImageResource(resId);
		youbianImageView.setVisibility(View.VISIBLE);
	}

	public void setListener(TitleBarListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		if (v == zuobianImageView) {
			listener.zuobian();
		} else if (v == zhongjianTextView) {
			listener.zhongjian();
		} else {
			// Any view other than the left image and the middle text counts as the right image,
			// since only those three views get this handler.
			listener.youbian();
		}
	}
}
