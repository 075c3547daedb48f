/*
 * Shows one hotel and its set meals, using the hotel id from the entity passed in the intent.
 * onCreate loads the city names and then sends two independent service requests. One callback
 * fills the upper container with a single detail view. The other fills the lower container with
 * one inflated row per set meal, built through taocan. Tapping a row closes this screen and opens
 * the set meal detail screen with that row's entity.
 */
package com.EldeRo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.View.Item_Xiangqing_Xiangmu_View;
import com.EldeRo.entity.Shouye_Taocan_entity;
import com.EldeRo.listener.TitleBarListener;
import com.EldeRo.servicemodel.JS_Tuijian_model;
import com.EldeRo.servicemodel.item_Tuijian_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.tools.CommonTool;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;

/**
 * 酒店详情: the hotel of the "Shouye_Taocan_entity" extra (name, details, hours, address,
 * phone) and its set meals; a set meal opens its detail screen in place of this one.
 */
public class Jiudian_Xiangqing_Activity extends JichuActivity {
	private TitleBarUI titlebarUI;
	private LinearLayout jiudian_Xiangqing_LL, jiudian_tuijian_LL;
	private Shouye_Taocan_entity entity;
	private String[] ChengQu_LOCCITY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiudian_xiangqing);
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("酒店详情");
		titlebarUI.setLeftImageResources(R.drawable.fanhui);
		titlebarUI.setListener(new TitleBarListener() {
			@Override
			public void zuobian() {
				finish();
			}

			@Override
			public void zhongjian() {
			}

			@Override
			public void youbian() {
			}
		});
		jiudian_Xiangqing_LL = (LinearLayout) findViewById(R.id.jiudian_Xiangqing_LL);
		jiudian_tuijian_LL = (LinearLayout) findViewById(R.id.jiudian_tuijian_LL);
		// Loaded before either request is sent, because taocan reads this array when set meal rows
		// arrive.
		ChengQu_LOCCITY = getResources().getStringArray(R.array.ChengQu_LOCCITY);
		entity = (Shouye_Taocan_entity) getIntent().getSerializableExtra("Shouye_Taocan_entity");
		// If the extra is missing or CommonTool.getIsNull flags the id, no request is sent and
		// both containers keep their layout content.
		if (entity != null && !CommonTool.getIsNull(entity.jiudian_id)) {
			get_xiangqing_JK(entity.jiudian_id);
			get_taocan_JK(entity.jiudian_id);
		}
	}

	/** 酒店详情页 */
	private void get_xiangqing_JK(String id) {
		ServiceShell.JiuDianxiangqing(id, new DataCallback<JS_Tuijian_model>() {
			@Override
			public void run(ServiceContext context, JS_Tuijian_model data) {
				// Only the first row is used. A failed, empty or partial result leaves the current
				// title and detail view unchanged.
				if (context.isSucceeded() && data != null && data.jsonResult != null
						&& data.jsonResult.rows != null && data.jsonResult.rows.size() > 0) {
					item_Tuijian_model model = data.jsonResult.rows.get(0);
					Shouye_Taocan_entity jiudian = new Shouye_Taocan_entity();
					jiudian.Shangdian = model.HOTELNAME;
					jiudian.TaocanXiangqing2 = model.DETAIL;
					jiudian.Shijian_Str = model.HOTELBUSINESSHOURS;
					jiudian.Didian_Str = model.HOTELADDRESS;
					jiudian.Dianhua_Str = model.PHONE;
					titlebarUI.setZhongjianText("" + model.HOTELNAME);
					Item_Xiangqing_Xiangmu_View view = new Item_Xiangqing_Xiangmu_View(Jiudian_Xiangqing_Activity.this);
					view.bind(jiudian, 0);
					// Clearing before adding means a repeated callback still leaves exactly one
					// detail view.
					jiudian_Xiangqing_LL.removeAllViews();
					jiudian_Xiangqing_LL.addView(view);
				}
			}
		});
	}

	/** 酒店的套餐, one item_jiudian_xiangmu row each */
	private void get_taocan_JK(String id) {
		ServiceShell.JiuDianTaocan(id, 20, new DataCallback<JS_Tuijian_model>() {
			@Override
			public void run(ServiceContext context, JS_Tuijian_model data) {
				// On failure the old rows stay. An empty but present list clears the container and
				// adds no rows.
				if (!context.isSucceeded() || data == null || data.jsonResult == null
						|| data.jsonResult.rows == null) {
					return;
				}
				jiudian_tuijian_LL.removeAllViews();
				LayoutInflater inflater = LayoutInflater.from(Jiudian_Xiangqing_Activity.this);
				for (item_Tuijian_model model : data.jsonResult.rows) {
					// Each row gets its own entity, declared final so the click listener below can
					// capture it.
					final Shouye_Taocan_entity en = taocan(model);
					// Passing the container with attachToRoot false applies its layout params,
					// while the row is attached later by addView.
					View row = inflater.inflate(R.layout.item_jiudian_xiangmu, jiudian_tuijian_LL, false);
					((TextView) row.findViewById(R.id.xiangqing_taocan_Title_TV)).setText("" + en.name);
					((TextView) row.findViewById(R.id.xiangqing_taocan_neirong_TV)).setText(
							en.TaocanXiangqing == null ? "" : en.TaocanXiangqing);
					((TextView) row.findViewById(R.id.tuijian_shengyu_TV)).setText("仅剩" + en.ShengyuShualiang + "份");
					((TextView) row.findViewById(R.id.tuijian_danjia_TV)).setText("" + (int) en.Danjia);
					row.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Finishing first takes this screen out of the back stack, so pressing
							// back on the set meal detail does not return here.
							finish();
							Intent intent = new Intent(Jiudian_Xiangqing_Activity.this, Xiangmu_Xiangqing_Activity.class);
							intent.putExtra("Shouye_Taocan_entity", en);
							startActivity(intent);
						}
					});
					jiudian_tuijian_LL.addView(row);
				}
			}
		});
	}

	/** The set meal as the home list builds it. */
	private Shouye_Taocan_entity taocan(item_Tuijian_model model) {
		Shouye_Taocan_entity en = new Shouye_Taocan_entity();
		en.Danjia = model.SETPRICE;
		int loccity = 0;
		// A null or non-numeric LOCCITY throws inside valueOf and is swallowed. loccity then stays
		// 0, and the city fields are left unset.
		try {
			loccity = Integer.valueOf(model.LOCCITY);
		} catch (Exception e) {
		}
		// LOCCITY is 1-based
		if (loccity > 0 && loccity <= ChengQu_LOCCITY.length) {
			en.Dizhi_id = loccity;
			// With LOCCITY "3", entry 2 is read. The upper bound check stops values past the
			// array's end from throwing.
			en.Dizhi_diqu = ChengQu_LOCCITY[loccity - 1];
		}
		en.Shangdian = model.HOTELNAME;
		en.name = model.SETMEALNAME;
		en.TaocanXiangqing = model.SETSUMMARY;
		en.TaocanXiangqing2 = model.SETDETAIL;
		en.ShengyuShualiang = model.SETNUM;
		en.Tupian_URL = model.SETMEALIMG;
		en.tupian_id = -1;
		// The hotel id is copied too, so the opened detail screen receives the same jiudian_id
		// this screen was started with.
		en.jiudian_id = model.HOTELID;
		en.taocan_id = model.ID;
		en.Didian_Str = model.HOTELADDRESS;
		en.Dianhua_Str = model.PHONE;
		en.startDate = model.STARTTIME;
		en.useStart = model.USESTARTTIME;
		en.useEnd = model.USEENDTIME;
		return en;
	}
}
