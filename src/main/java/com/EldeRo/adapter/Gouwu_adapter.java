/*
 * Binds each cart entry to a recycled row view and wires its select, plus and minus buttons. Every
 * bind rebuilds the click handlers around the current entry, holder and position, so a reused view
 * acts on the row it now shows. Count changes go through gengxin, which updates the entity, the
 * count label and DingDan_Taocan_Database together. Price changes go through gaosu to the listener
 * from setGengxin_jiageListener, so totals follow clicks only once that listener is set.
 */
package com.EldeRo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.EldeRo.dbmodel.DingDan_Taocan_Database;
import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.prilevex.lib.UI;
import com.example.eldeRo.R;

import java.util.List;

/**
 * 购物车 rows (cart and order confirmation). The select toggle and +/- (1..remaining) change the
 * row and the stored count, and tell the screen how its total moves.
 */
public class Gouwu_adapter extends BaseAdapter {
	private Context context;
	private List<Shangpin_Gouwu_entity> list;
	/**
	 * Optional; while null, count changes still reach the row and the database but no amount is
	 * reported.
	 */
	private gengxin_jiageListener listener;

	/**
	 * isxuanzhong: the row is selected after the change; isadd: the amount is added to the
	 * total (true) or taken off (false). A deselect passes the row's whole amount.
	 */
	public interface gengxin_jiageListener {
		public void xunzhong(int position, double item_Zongjia, boolean isxuanzhong,
				boolean isadd, String taocan_id);
	}

	/**
	 * @param activity the cart screen showing the rows, or null (the order screen); rows are
	 *                 inflated with it, else with context
	 */
	public Gouwu_adapter(Context activity, Context context, List<Shangpin_Gouwu_entity> list) {
		this.context = activity != null ? activity : context;
		this.list = list;
	}

	public void setGengxin_jiageListener(gengxin_jiageListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list rather than failing.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_gouwuche, null);
			holder.diqu_TV = (TextView) convertView.findViewById(R.id.gouqu_diqu_TV);
			holder.jiudian_TV = (TextView) convertView.findViewById(R.id.gouwu_jiudian_TV);
			holder.miaoshu_TV = (TextView) convertView.findViewById(R.id.gouwu_miaoshu_TV);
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
		holder.shengyu_TV.setText("剩余" + data.ShengyuShualiang + "份");
		// The int cast drops the fraction, so a price of 25.9 shows as 25, while amounts sent to
		// the listener use the full double.
		holder.danjia_TV.setText("" + (int) data.Danjia);
		holder.shuliang_TV.setText("" + data.num);
		holder.xuanzhong_IV.setImageResource(data.isXuanzhong ? R.drawable.xuanzhong : R.drawable.weixuanzhong);
		holder.xuanzhong_IV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The new state goes in as both isxuanzhong and isadd, so selecting adds the row's
				// whole amount and deselecting takes it off; with num 3 and Danjia 25.0 the amount
				// is 75.0 either way.
				data.isXuanzhong = !data.isXuanzhong;
				holder.xuanzhong_IV.setImageResource(data.isXuanzhong ? R.drawable.xuanzhong : R.drawable.weixuanzhong);
				gaosu(position, data.num * data.Danjia, data.isXuanzhong, data.isXuanzhong, data.taocan_id);
			}
		});
		holder.jia_IV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cap is the remaining stock: with 3 left, a tap at num 2 gives 3, and a tap
				// at num 3 only shows the toast.
				if (data.num >= data.ShengyuShualiang) {
					UI.showToast("剩余数量不足");
					return;
				}
				gengxin(data, holder, data.num + 1);
				// An unselected row is not in the total, so only a selected row reports the
				// one-unit price.
				if (data.isXuanzhong) {
					gaosu(position, data.Danjia, true, true, data.taocan_id);
				}
			}
		});
		holder.jian_IV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count never drops below 1; a tap at 1 changes nothing and shows no message.
				if (data.num > 1) {
					gengxin(data, holder, data.num - 1);
					if (data.isXuanzhong) {
						gaosu(position, data.Danjia, true, false, data.taocan_id);
					}
				}
			}
		});
		return convertView;
	}

	/** 更新数量: the row and the stored count */
	private void gengxin(Shangpin_Gouwu_entity data, ViewHolder holder, int num) {
		data.num = num;
		holder.shuliang_TV.setText("" + num);
		DingDan_Taocan_Database.Update_taocan_id(data.taocan_id, num);
	}

	/**
	 * Does nothing without a listener, after the row and count are already updated.
	 */
	private void gaosu(int position, double jine, boolean isxuanzhong, boolean isadd, String taocan_id) {
		if (listener != null) {
			listener.xunzhong(position, jine, isxuanzhong, isadd, taocan_id);
		}
	}

	/**
	 * Kept in the row's tag so a rebind skips the findViewById lookups.
	 */
	static class ViewHolder {
		private TextView diqu_TV, jiudian_TV, miaoshu_TV, shengyu_TV, danjia_TV, shuliang_TV;
		private ImageView xuanzhong_IV, jia_IV, jian_IV;
	}
}
