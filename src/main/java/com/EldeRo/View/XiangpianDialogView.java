/*
 * Shows a choice panel with two rows that forward taps to an XiangpianDialogListener, paizhao for
 * one and xiangce for the other, plus top and bottom text rows that only close the dialog.
 */
package com.EldeRo.View;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevex.lib.L;
import com.prilevex.tools.ViewExtensions;
import com.example.eldeRo.R;

public class XiangpianDialogView extends FrameLayout implements View.OnClickListener {

	private TextView topTextView, bottomTextView;
	private XiangpianDialogListener listener;
	private RelativeLayout paizhaoRelativeLayout, xiangceRelativeLayout;

	public XiangpianDialogView(Context context) {
		super(context);
		init();
	}

	/**
	 * Must be set before the paizhao or xiangce row is tapped, because onClick calls it directly.
	 */
	public void setListener(XiangpianDialogListener listener) {
		this.listener = listener;
	}

	private void init() {
		ViewExtensions.loadLayout(this, R.layout.view_xiangpiandialog);
		paizhaoRelativeLayout = (RelativeLayout) findViewById(R.id.paizhaoRelativeLayout);
		xiangceRelativeLayout = (RelativeLayout) findViewById(R.id.xiangceRelativeLayout);
		topTextView = (TextView) findViewById(R.id.topTextView);
		bottomTextView = (TextView) findViewById(R.id.bottomTextView);
		paizhaoRelativeLayout.setOnClickListener(this);
		xiangceRelativeLayout.setOnClickListener(this);
		topTextView.setOnClickListener(this);
		bottomTextView.setOnClickListener(this);
	}

	/**
	 * Every tap on any of the four views ends with the closeDialog call, which runs after the
	 * listener method returns.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topTextView:
			break;
		case R.id.paizhaoRelativeLayout:
			listener.paizhao();
			break;
		case R.id.xiangceRelativeLayout:
			listener.xiangce();
			break;
		case R.id.bottomTextView:
			break;
		}
		L.dialog.closeDialog();
	}

	public interface XiangpianDialogListener {
		void paizhao();

		void xiangce();
	}

}
