/*
 * Binds a list of Shangpin_Gouwu_entity records to rows of the item_chongzhi layout, each showing
 * a date and an amount with a text prefix. Each new row stores a ViewHolder as its tag, so
 * recycled rows skip inflation and view lookups. The list can be replaced through setList, and a
 * null list counts as empty.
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

import java.text.DecimalFormat;
import java.util.List;

public class Wo_Chongzhi_adapter extends BaseAdapter {
	private Context context;
	private List<Shangpin_Gouwu_entity> list;
	/**
	 * Default prefix placed before every amount; the three-argument constructor replaces it.
	 */
	private String tishi = "充值";

	public List<Shangpin_Gouwu_entity> getList() {
		return list;
	}
	public void setList(List<Shangpin_Gouwu_entity> list) {
		this.list = list;
	}
	public Wo_Chongzhi_adapter(Context context,
			List<Shangpin_Gouwu_entity> list) {
		this.context = context;
		this.list = list;
	}
	public Wo_Chongzhi_adapter(Context context,
			List<Shangpin_Gouwu_entity> list , String tishi) {
		this.context = context;
		this.list = list;
		this.tishi = tishi;
	}
	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never called to read from it.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in the tag, so inflation and lookups happen
		// only for new rows.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_chongzhi, null);
			holder.riqi_TV = (TextView) convertView.findViewById(R.id.item_riqi);
			holder.jine_TV = (TextView) convertView
					.findViewById(R.id.item_jine);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Shangpin_Gouwu_entity data = list.get(position);
		// Concatenating with an empty string turns the date field into text whatever its type.
		holder.riqi_TV.setText("" + data.riqi_xiaofei);
		// 99.5 with the default prefix shows "充值99.5元", 50.0 shows "充值50元".
		holder.jine_TV.setText(tishi + new DecimalFormat("0.##").format(data.oprice)+"元");
		return convertView;
	}

	/**
	 * Holds the two TextViews found once for each inflated row.
	 */
	static class ViewHolder {
		private TextView riqi_TV,  jine_TV;
	}

}
