/*
 * Draws a two-tab bottom bar whose tabs are the TextViews neirong[0] and neirong[1], so a tab's
 * array index is also its select id. Taps and setSelectId both store the id in mSelectid and run
 * ChangeSelectId. ChangeSelectId first reports the id to the listener, then swaps each tab's top
 * icon between the xuanzhong and weixuanzhong drawables at that index. setBackGround runs apart
 * from this, on its own thread, sending a timed run of mColor values to the handler.
 */
package com.EldeRo.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.EldeRo.listener.NavigationViewListener;
import com.example.eldeRo.R;

/**
 * 主页面下表
 * 
 * 
 */
public class Xiabiao_View extends FrameLayout implements View.OnClickListener {
	private NavigationViewListener mListener;
	private int mSelectid;

	/**
	 * ARGB values that share one colour while alpha rises from 0x33 to 0xff; setBackGround walks
	 * them forward or backward.
	 */
	private int[] mColor = { 0x3300cbd9, 0x4400cbd9, 0x5500cbd9, 0x6600cbd9,
			0x7700cbd9, 0x8800cbd9, 0x8800cbd9, 0xaa00cbd9, 0xbb00cbd9,
			0xcc00cbd9, 0xdd00cbd9, 0xee00cbd9, 0xff00cbd9 };

	private TextView neirong[] = new TextView[2];

	private int weixuanzhong[] = { R.drawable.taocan, R.drawable.wode };
	private int xuanzhong[] = { R.drawable.tc_xz, R.drawable.wd_xz };

	public Xiabiao_View(Context context) {
		super(context);
		init(context);
	}

	public Xiabiao_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public Xiabiao_View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Inflation must come before initUI, whose findViewById calls search the inflated children,
	 * and initUI must come before click, which needs both array slots filled.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.zhuyemian_xiabiao, this);
		initUI();
		click();
	}

	private void initUI() {
		neirong[0] = (TextView) findViewById(R.id.xiabiao_taocanTextView);
		neirong[1] = (TextView) findViewById(R.id.xiabiao_wodeTextView);
	}

	private void click() {
		for (int i = 0; i < neirong.length; i++) {
			neirong[i].setOnClickListener(this);
		}
	}

	/**
	 * 设置选择监听
	 * 
	 * @param listener
	 */
	public void setSelectListener(NavigationViewListener listener) {
		mListener = listener;
	}

	/**
	 * 设置选中ID
	 * 
	 * @param selectid
	 */
	public void setSelectId(int selectid) {
		mSelectid = selectid;
		ChangeSelectId();
	}

	/**
	 * 获取选中ID
	 * 
	 * @return
	 */
	public int getSelectId() {
		return mSelectid;
	}

	/**
	 * An id outside 0..1 matches no index, so both tabs get their unselected icon while the
	 * listener still receives that id.
	 */
	private void ChangeSelectId() {
		if (mListener != null)
			mListener.getSelectID(mSelectid);

		for (int i = 0; i < neirong.length; i++) {
			if (i == mSelectid)
				try {
					Drawable drawable = getResources().getDrawable(
							xuanzhong[i]);
					// setCompoundDrawables draws with the drawable's own bounds, so they are set
					// to its minimum size first; with empty bounds nothing would be drawn.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					neirong[i].setCompoundDrawables(null, drawable, null,
							null);
				} catch (Exception e) {
				}
			else
				try {
					Drawable drawable = getResources().getDrawable(
							weixuanzhong[i]);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					neirong[i].setCompoundDrawables(null, drawable, null,
							null);
				} catch (Exception e) {
				}
		}
	}
	
	@Override
	public void onClick(View v) {
		// With no listener set, taps change nothing, not even the icons.
		if (mListener == null)
			return;
		int selectid = mSelectid;
		switch (v.getId()) {
		case R.id.xiabiao_taocanTextView:
			selectid = 0;
			break;
		case R.id.xiabiao_wodeTextView:
			selectid = 1;
			break;
		default:
			break;
		}

		// Tapping tab 1 while it is already selected does nothing, but tapping tab 0 again reruns
		// ChangeSelectId and notifies the listener each time.
		if (mSelectid != selectid || selectid == 0) {
			mSelectid = selectid;
			ChangeSelectId();
		}
	}

	

	/**
	 * 设置背景
	 * 
	 * @param alpha
	 */
	public void setBackGround(final int alpha) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Sends one message per colour, 30 ms apart, so the 13 values take about 390 ms;
				// an alpha above 100 goes from 0x33 up to 0xff, otherwise from 0xff down to 0x33.
				for (int i = 0; i < mColor.length; i++) {
					try {
						Thread.sleep(30);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					Message msg = handler.obtainMessage();
					msg.what = 1;
					if (alpha > 100)
						msg.arg1 = mColor[i];
					else
						msg.arg1 = mColor[mColor.length - 1 - i];
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			default:
				break;
			}
		}
	};

}
