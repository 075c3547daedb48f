package com.EldeRo.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.EldeRo.entity.Shouye_Taocan_entity;
import com.example.eldeRo.R;

/**
 * 项目详情: the detail block of a set meal or of a hotel (name, details, time, address, phone).
 */
public class Item_Xiangqing_Xiangmu_View extends FrameLayout {
	private TextView shouye_item_name, shouey_item_xiangxineirong, shouye_item_shijian,
			shouye_item_didian, shouye_item_dianhua;

	public Item_Xiangqing_Xiangmu_View(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_xiangqing_xiangmu, this);
		shouye_item_name = (TextView) findViewById(R.id.shouye_item_name);
		shouey_item_xiangxineirong = (TextView) findViewById(R.id.shouey_item_xiangxineirong);
		shouye_item_shijian = (TextView) findViewById(R.id.shouye_item_shijian);
		shouye_item_didian = (TextView) findViewById(R.id.shouye_item_didian);
		shouye_item_dianhua = (TextView) findViewById(R.id.shouye_item_dianhua);
	}

	/**
	 * @param type 1: a set meal, headed by its name; otherwise a hotel, headed by Shangdian.
	 *             The details are TaocanXiangqing2 and the time Shijian_Str in both.
	 */
	public void bind(Shouye_Taocan_entity entity, int type) {
		shouye_item_name.setText(kong(type == 1 ? entity.name : entity.Shangdian));
		shouey_item_xiangxineirong.setText(kong(entity.TaocanXiangqing2));
		shouye_item_shijian.setText("时间：" + kong(entity.Shijian_Str));
		shouye_item_didian.setText("地址：" + kong(entity.Didian_Str));
		shouye_item_dianhua.setText("电话：" + kong(entity.Dianhua_Str));
	}

	/** null 显示为空 */
	private static String kong(String s) {
		return s == null ? "" : s;
	}
}
