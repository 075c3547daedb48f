package com.EldeRo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.example.eldeRo.R;

import java.util.List;

/**
 * 消费记录 / 退款记录 rows: the card rows plus what the record is, from the row's type
 * (1: a consumption, otherwise a refund).
 */
public class Wo_XiaofeiJilu_adapter extends Wo_Kaquan_adapter {

	public Wo_XiaofeiJilu_adapter(Context context, List<Shangpin_Gouwu_entity> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView zhuangtai = (TextView) view.findViewById(R.id.tuikuanzhuangtai_TV);
		zhuangtai.setVisibility(View.VISIBLE);
		zhuangtai.setText(list.get(position).type == 1 ? "已消费" : "已退款");
		return view;
	}
}
