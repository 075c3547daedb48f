/*
 * Turns a list of purchase entities into read-only rows for the card screen. Each row view keeps
 * its child views in a holder stored in its tag, so recycled rows skip repeated lookups. The
 * adapter only reads the list and never changes it.
 */
package com.EldeRo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.example.eldeRo.R;

import java.util.List;

/**
 * 我的卡券 rows, read-only: name, shop, district, portions, date and price.
 */
public class Wo_Kaquan_adapter extends BaseAdapter {
	private Context context;
	protected List<Shangpin_Gouwu_entity> list;

	public Wo_Kaquan_adapter(Context context, List<Shangpin_Gouwu_entity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list instead of failing.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row view is inflated only when there is none to recycle; otherwise its holder comes
		// back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_kajuan, null);
			holder.name_TV = (TextView) convertView.findViewById(R.id.xiaofei_miaoshu_title_TV);
			holder.jiudian_TV = (TextView) convertView.findViewById(R.id.gouwu_jiudian_TV);
			holder.diqu_TV = (TextView) convertView.findViewById(R.id.gouqu_diqu_TV);
			holder.shuliang_TV = (TextView) convertView.findViewById(R.id.xiaofei_shuliang_TV);
			holder.riqi_TV = (TextView) convertView.findViewById(R.id.xiaofei_riqi_TV);
			holder.danjia_TV = (TextView) convertView.findViewById(R.id.gouwu_danjia_TV);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Shangpin_Gouwu_entity data = list.get(position);
		holder.name_TV.setText(data.TaocanName == null ? "" : data.TaocanName);
		holder.jiudian_TV.setText(data.Shangdian == null ? "" : data.Shangdian);
		holder.diqu_TV.setText(data.Dizhi_diqu == null ? "" : data.Dizhi_diqu);
		// The portion count shown here is num_tuikuan, with the unit 份 after it.
		holder.shuliang_TV.setText(data.num_tuikuan + "份");
		holder.riqi_TV.setText(data.riqi_xiaofei);
		// The price is cut to a whole number, e.g. 29.9 shows as 29.
		holder.danjia_TV.setText("" + (int) data.Danjia);
		return convertView;
	}

	static class ViewHolder {
		private TextView name_TV, jiudian_TV, diqu_TV, shuliang_TV, riqi_TV, danjia_TV;
	}
}
