/*
 * Builds a confirmation panel with a message, a confirm button and a cancel button. When built
 * with type 1, it also offers a pick between a weixin row and a yue row. Confirm passes the stored
 * data to onClick_Listener.Queding and then the current pick to onselect_Listener.select; cancel
 * only calls Quxiao.
 */
package com.EldeRo.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.example.eldeRo.R;

public class view_Tishi extends FrameLayout implements View.OnClickListener {
	private ImageView weixin_xuanze_IV,yue_xuanze_IV;
	private TextView tiaojia_neirong_TV, queding_tianjiachangyong_TV,
			quxiao_tianjiachangyong_TV;
	private LinearLayout kuan_LL;
	private Context context;
	private onClick_Listener onClick_Listener;
	private Shangpin_Gouwu_entity data;
	private onselect_Listener onselect_Listener;
	private int type;
	/**
	 * Starts true, so confirming without tapping either row reports the weixin pick.
	 */
	private	 boolean isweixin=true;
	public interface onselect_Listener {
		public void select(Boolean isweixin);

		
	}
	public interface onClick_Listener {
		/**
		 * 确定按钮回调
		 * @param data
		 */
		public void Queding(Shangpin_Gouwu_entity data);

		/**
		 * 取消按钮回调
		 */
		public void Quxiao();
	}

	public view_Tishi(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public view_Tishi(Context context,int type) {
		super(context);
		this.context = context;
		// type is set before init because init reads it to choose the layout; the one-argument
		// constructor leaves it at 0.
		this.type=type;
		init();
	}

	private void init() {
		LayoutInflater.from(context).inflate(R.layout.dialog_tishi, this);
		kuan_LL = (LinearLayout) findViewById(R.id.kuan_LL);
		tiaojia_neirong_TV = (TextView) findViewById(R.id.tiaojia_neirong_TV);
		queding_tianjiachangyong_TV = (TextView) findViewById(R.id.queding_tianjiachangyong_TV);
		quxiao_tianjiachangyong_TV = (TextView) findViewById(R.id.quxiao_tianjiachangyong_TV);
		queding_tianjiachangyong_TV.setOnClickListener(this);
		quxiao_tianjiachangyong_TV.setOnClickListener(this);
		
		yue_xuanze_IV=(ImageView) findViewById(R.id.yue_xuanze_IV);
		weixin_xuanze_IV=(ImageView) findViewById(R.id.weixin_xuanze_IV);
		
		findViewById(R.id.weixin_xuanze_LL).setOnClickListener(this);
		findViewById(R.id.yue_xuanze_LL).setOnClickListener(this);
		// Type 1 shows the pick panel and hides Shuxian_TV and the cancel button, which leaves
		// confirm as the only way to answer.
		if(type==1){
			findViewById(R.id.xuanze_LL).setVisibility(View.VISIBLE);
			findViewById(R.id.Shuxian_TV).setVisibility(View.GONE);
			quxiao_tianjiachangyong_TV.setVisibility(View.GONE);
		}
	}

	/**
	 * The data is kept even when it is null and is later handed to Queding; only a non-null value
	 * replaces the message with the refund question. A setMessage call made after this replaces
	 * that text.
	 */
	public void setData(Shangpin_Gouwu_entity data) {
		this.data = data;
		if (data != null) {
			tiaojia_neirong_TV.setText("确定申请退款?");
		}
	}

	public void setMessage(String msg) {
		tiaojia_neirong_TV.setText(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each row marks itself with zf_xz and the other row with zf_wxz, so exactly one shows as
		// chosen.
		case R.id.weixin_xuanze_LL:
			isweixin=true;
			weixin_xuanze_IV.setImageResource(R.drawable.zf_xz);
			yue_xuanze_IV.setImageResource(R.drawable.zf_wxz);
			break;
		case R.id.yue_xuanze_LL:
			isweixin=false;
			weixin_xuanze_IV.setImageResource(R.drawable.zf_wxz);
			yue_xuanze_IV.setImageResource(R.drawable.zf_xz);
			break;
		case R.id.queding_tianjiachangyong_TV:
			// Both listeners are optional and independent; when both are set, Queding runs before
			// select.
			if (onClick_Listener != null) {
				onClick_Listener.Queding(data);
			}
			if (onselect_Listener != null) {
				onselect_Listener.select(isweixin);
			}
			break;
			
		case R.id.quxiao_tianjiachangyong_TV:
			if (onClick_Listener != null) {
				onClick_Listener.Quxiao();
			}
			break;

		default:
			break;
		}
	}

	public void setOnClick_Listener(
			view_Tishi.onClick_Listener onClick_Listener) {
		this.onClick_Listener = onClick_Listener;
	}

	public void setOnselect_Listener(
			view_Tishi.onselect_Listener onselect_Listener) {
		this.onselect_Listener = onselect_Listener;
	}

}
