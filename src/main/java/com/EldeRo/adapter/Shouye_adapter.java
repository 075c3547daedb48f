/*
 * Binds each set meal to a recycled row view showing its name, dates and hours, details, district,
 * shop, remaining count and price. Both click handlers are rebuilt on every bind, so a reused view
 * acts on the entry it now shows. District taps go out through the listener from
 * setOn_ShaiXuan_Listener, while a row tap starts the detail activity directly with the entry
 * attached.
 */
package com.EldeRo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.EldeRo.activity.Xiangmu_Xiangqing_Activity;
import com.EldeRo.entity.Shouye_Taocan_entity;
import com.example.eldeRo.R;

import java.util.List;

/**
 * 首页 rows of set meals. A tap on the district filters the list by it; a tap on the row opens
 * the set meal's detail screen.
 */
public class Shouye_adapter extends BaseAdapter {
	private Context context;
	private List<Shouye_Taocan_entity> list;
	/**
	 * Optional; while null, a district tap does nothing.
	 */
	private on_ShaiXuan_Listener listener;

	/** 筛选地区 */
	public interface on_ShaiXuan_Listener {
		public void shaixuan(int id, String Dizhi_diqu);
	}

	public Shouye_adapter(Context context, List<Shouye_Taocan_entity> list) {
		this.context = context;
		this.list = list;
	}

	public void setOn_ShaiXuan_Listener(on_ShaiXuan_Listener listener) {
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shouye, null);
			holder.name_TV = (TextView) convertView.findViewById(R.id.shouye_item_name);
			holder.time_TV = (TextView) convertView.findViewById(R.id.shouye_item_time);
			holder.neirong_TV = (TextView) convertView.findViewById(R.id.shouye_item_neirong);
			holder.diqu_TV = (TextView) convertView.findViewById(R.id.zhuye_item_diqu_TV);
			holder.jiudian_TV = (TextView) convertView.findViewById(R.id.zhuye_item_jiudian_TV);
			holder.shengyu_TV = (TextView) convertView.findViewById(R.id.zhuye_shengyu_TV);
			holder.danjia_TV = (TextView) convertView.findViewById(R.id.zhuye_danjia_TV);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Shouye_Taocan_entity data = list.get(position);
		holder.name_TV.setText(data.name == null ? "" : data.name);
		// e.g. "2016-08-01 9:00-18:00"
		holder.time_TV.setText(data.startDate + " " + data.useStart + ":00-" + data.useEnd + ":00");
		holder.neirong_TV.setText(data.TaocanXiangqing == null ? "" : data.TaocanXiangqing);
		holder.diqu_TV.setText(data.Dizhi_diqu == null ? "" : data.Dizhi_diqu);
		holder.jiudian_TV.setText(data.Shangdian == null ? "" : data.Shangdian);
		holder.shengyu_TV.setText("剩余" + data.ShengyuShualiang + "份");
		// The int cast drops the fraction, so a price of 25.9 shows as 25.
		holder.danjia_TV.setText("" + (int) data.Danjia);
		holder.diqu_TV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap is ignored without a listener or without a district; the row position is
				// passed as the id argument.
				if (listener != null && data.Dizhi_diqu != null) {
					listener.shaixuan(position, data.Dizhi_diqu);
				}
			}
		});
		// Setting this on each bind replaces the previous row's handler on a reused view.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Xiangmu_Xiangqing_Activity.class);
				// The whole entity travels as an extra under the key Shouye_Taocan_entity, which
				// putExtra accepts only for a Serializable or Parcelable type.
				intent.putExtra("Shouye_Taocan_entity", data);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Kept in the row's tag so a rebind skips the findViewById lookups.
	 */
	static class ViewHolder {
		private TextView name_TV, time_TV, neirong_TV, diqu_TV, jiudian_TV, shengyu_TV, danjia_TV;
	}
}
