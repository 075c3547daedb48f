/*
 * Shows refundable purchases and lets the user select each row and change its refund count,
 * writing these choices straight into the entities of the list. gaosu reports each change to the
 * listener with an amount to add to or take off the screen's running total, so the screen need not
 * rescan the list. Because the state lives in the entities, a recycled row view shows the right
 * selection and count whenever getView binds it again.
 */
package com.EldeRo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.example.eldeRo.R;

import java.util.List;

/**
 * 申请退款 rows: the select toggle and +/- of the portions to refund (0..totalNum), each change
 * told to the screen so its refund total follows.
 */
public class Wo_ShenqingTuikuan_adapter extends BaseAdapter {
	private Context context;
	private List<Shangpin_Gouwu_entity> list;
	/**
	 * Set through setGengxin_jiageListener. While it is null, row changes still update the
	 * entities and views but report nothing.
	 */
	private gengxin_jiageListener listener;

	/**
	 * isxuanzhong: the row is selected after the change; isadd: the amount is added to the
	 * total (true) or taken off (false). A deselect passes the row's whole amount.
	 */
	public interface gengxin_jiageListener {
		public void xunzhong(int position, double item_Zongjia, boolean isxuanzhong, boolean isadd);
	}

	public Wo_ShenqingTuikuan_adapter(Context context, List<Shangpin_Gouwu_entity> list) {
		this.context = context;
		this.list = list;
	}

	public void setGengxin_jiageListener(gengxin_jiageListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shenqingtuikuan, null);
			holder.diqu_TV = (TextView) convertView.findViewById(R.id.gouqu_diqu_TV);
			holder.jiudian_TV = (TextView) convertView.findViewById(R.id.gouwu_jiudian_TV);
			holder.miaoshu_TV = (TextView) convertView.findViewById(R.id.gouwu_miaoshu_TV);
			holder.shiyong_TV = (TextView) convertView.findViewById(R.id.gouwu_shiyong_TV);
			holder.shengyu_TV = (TextView) convertView.findViewById(R.id.gouwu_shengyu_TV);
			holder.danjia_TV = (TextView) convertView.findViewById(R.id.gouwu_danjia_TV);
			holder.shuliang_TV = (TextView) convertView.findViewById(R.id.gouwu_shuliang_TV);
			holder.xuanzhong_IV = (ImageView) convertView.findViewById(R.id.gouwu_xuanzhong_IV);
			holder.jia_IV = (ImageView) convertView.findViewById(R.id.gouwu_jia_IV);
			holder.jian_IV = (ImageView) convertView.findViewById(R.id.gouwu_jian_IV);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Shangpin_Gouwu_entity data = list.get(position);
		holder.diqu_TV.setText(data.Dizhi_diqu == null ? "" : data.Dizhi_diqu);
		holder.jiudian_TV.setText(data.Shangdian == null ? "" : data.Shangdian);
		holder.miaoshu_TV.setText(data.TaocanXiangqing == null ? "" : data.TaocanXiangqing);
		holder.shiyong_TV.setText(data.riqi_xiaofei);
		holder.shengyu_TV.setText("可退" + data.totalNum + "份");
		holder.danjia_TV.setText("" + (int) data.Danjia);
		holder.shuliang_TV.setText("" + data.num);
		holder.xuanzhong_IV.setImageResource(data.isXuanzhong ? R.drawable.xuanzhong : R.drawable.weixuanzhong);
		// The listeners are set again on every bind, so a recycled view's buttons act on the
		// entity at the position the view now shows.
		holder.xuanzhong_IV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				data.isXuanzhong = !data.isXuanzhong;
				holder.xuanzhong_IV.setImageResource(data.isXuanzhong ? R.drawable.xuanzhong : R.drawable.weixuanzhong);
				// A toggle reports the row's whole value, num × Danjia; 3 portions at 20.0 give
				// 60.0. Both flags take the new state, so the amount is added on select and taken
				// off on deselect.
				gaosu(position, data.num * data.Danjia, data.isXuanzhong, data.isXuanzhong);
			}
		});
		holder.jia_IV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// num stays within 0..totalNum. A press at either limit changes nothing and
				// reports nothing.
				if (data.num < data.totalNum) {
					data.num++;
					holder.shuliang_TV.setText("" + data.num);
					// Only selected rows count toward the total, so an unselected row's count
					// changes silently. When the row is selected later, its whole current amount
					// is added at once.
					if (data.isXuanzhong) {
						gaosu(position, data.Danjia, true, true);
					}
				}
			}
		});
		holder.jian_IV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (data.num > 0) {
					data.num--;
					holder.shuliang_TV.setText("" + data.num);
					if (data.isXuanzhong) {
						// One unit price comes off per minus press while the row is selected. A
						// listener that applies every report therefore keeps the sum of num ×
						// Danjia over the selected rows.
						gaosu(position, data.Danjia, true, false);
					}
				}
			}
		});
		return convertView;
	}

	private void gaosu(int position, double jine, boolean isxuanzhong, boolean isadd) {
		if (listener != null) {
			listener.xunzhong(position, jine, isxuanzhong, isadd);
		}
	}

	static class ViewHolder {
		private TextView diqu_TV, jiudian_TV, miaoshu_TV, shiyong_TV, shengyu_TV, danjia_TV, shuliang_TV;
		private ImageView xuanzhong_IV, jia_IV, jian_IV;
	}
}
