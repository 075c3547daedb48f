package com.EldeRo.View;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.EldeRo.activity.Taocan_Xiangqing_Activity;
import com.EldeRo.dbmodel.DingDan_Taocan_DB;
import com.EldeRo.dbmodel.DingDan_Taocan_Database;
import com.EldeRo.entity.Shouye_Taocan_entity;
import com.EldeRo.entity.XinangMu_Tuijian_entity;
import com.prilevex.lib.UI;
import com.example.eldeRo.R;

/**
 * 推荐套餐 card on the detail screens: title, pictures, remaining, price and the count kept in
 * the cart (DingDan_Taocan_Database). Its +/- change that count within 0..remaining.
 */
public class Item_Xiangqing_Taocan_View extends FrameLayout implements View.OnClickListener {
	private Context context;
	private TextView xiangqing_taocan_Title_TV, tuijian_shengyu_TV, tuijian_danjia_TV,
			tuijian_shuliang_TV;
	private ImageView[] tupian = new ImageView[3];
	private View Xaingqing_imageLL;
	private XinangMu_Tuijian_entity data;
	/** 所在页面的套餐 (its hotel and district) */
	private Shouye_Taocan_entity entity;
	private onupdate_click_Listener listener;

	/**
	 * Told of every count change made on a card, so the screen can follow it.
	 */
	public interface onupdate_click_Listener {
		public void update_click(String taocanid, int num_shuliang);
	}

	public Item_Xiangqing_Taocan_View(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.item_xiangqing_taocantuijian, this);
		xiangqing_taocan_Title_TV = (TextView) findViewById(R.id.xiangqing_taocan_Title_TV);
		tuijian_shengyu_TV = (TextView) findViewById(R.id.tuijian_shengyu_TV);
		tuijian_danjia_TV = (TextView) findViewById(R.id.tuijian_danjia_TV);
		tuijian_shuliang_TV = (TextView) findViewById(R.id.tuijian_shuliang_TV);
		Xaingqing_imageLL = findViewById(R.id.Xaingqing_imageLL);
		tupian[0] = (ImageView) findViewById(R.id.Xaingqing_IV1);
		tupian[1] = (ImageView) findViewById(R.id.Xaingqing_IV2);
		tupian[2] = (ImageView) findViewById(R.id.Xaingqing_IV3);
		findViewById(R.id.tuijian_jia_IV).setOnClickListener(this);
		findViewById(R.id.tuijain_jian_IV).setOnClickListener(this);
		setOnClickListener(this);
	}

	public void setOnupdate_click_Listener(onupdate_click_Listener listener) {
		this.listener = listener;
	}

	/**
	 * Shows the card; the count is the one stored for its taocan_id (0 when none is).
	 */
	public void bind(XinangMu_Tuijian_entity data) {
		this.data = data;
		DingDan_Taocan_DB db = DingDan_Taocan_Database.chaxun_id(data.taocan_id);
		data.num = db == null ? 0 : db.setNum;
		xiangqing_taocan_Title_TV.setText(data.title == null ? "" : data.title);
		tuijian_shengyu_TV.setText("仅剩" + data.ShengyuShualiang + "份");
		tuijian_danjia_TV.setText("" + (int) data.Danjia);
		tuijian_shuliang_TV.setText("" + data.num);
		Xaingqing_imageLL.setVisibility(data.tupian_id.isEmpty() ? View.GONE : View.VISIBLE);
		for (int i = 0; i < tupian.length; i++) {
			if (i < data.tupian_id.size()) {
				tupian[i].setImageResource(data.tupian_id.get(i));
				tupian[i].setVisibility(View.VISIBLE);
			} else {
				tupian[i].setVisibility(View.GONE);
			}
		}
	}

	/** 保存页面的套餐 */
	public void binds(Shouye_Taocan_entity entity) {
		this.entity = entity;
	}

	/**
	 * The screen changed the count of taocan_id id; this card follows when it is that set meal.
	 */
	public void getTaocan_id(String id, int num) {
		if (data != null && id != null && id.equals(data.taocan_id)) {
			data.num = num;
			tuijian_shuliang_TV.setText("" + num);
		}
	}

	@Override
	public void onClick(View v) {
		if (data == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.tuijian_jia_IV:
			if (data.num < data.ShengyuShualiang) {
				gengxin(data.num + 1);
			} else {
				UI.showToast("剩余数量不足");
			}
			break;
		case R.id.tuijain_jian_IV:
			if (data.num > 0) {
				gengxin(data.num - 1);
			}
			break;
		default:
			// 打开套餐详情; the page's entity goes as a copy carrying this set meal.
			if (entity != null) {
				Intent intent = new Intent(context, Taocan_Xiangqing_Activity.class);
				intent.putExtra("XinangMu_Tuijian_entity", data);
				intent.putExtra("Shouye_Taocan_entity", taocan());
				context.startActivity(intent);
			}
			break;
		}
	}

	/** 更新数量: show, store as the screens' baocun_db does, tell the listener */
	private void gengxin(int num) {
		data.num = num;
		tuijian_shuliang_TV.setText("" + num);
		DingDan_Taocan_DB db = DingDan_Taocan_Database.chaxun_id(data.taocan_id);
		if (db == null) {
			db = new DingDan_Taocan_DB();
			db.hotelId = data.jiudian_id;
			db.hotelName = data.shangdian;
			db.locCity = entity == null ? 0 : entity.Dizhi_id;
			db.setPrice = (int) data.Danjia;
			db.setNum = num;
			db.setName = data.title;
			db.setImage = data.Tupian_URL;
			db.setId = data.taocan_id;
			DingDan_Taocan_Database.Add_taocan(db);
		} else {
			DingDan_Taocan_Database.Update_taocan_id(data.taocan_id, num);
		}
		if (listener != null) {
			listener.update_click(data.taocan_id, num);
		}
	}

	/** The page's hotel with this card's set meal, price and remaining. */
	private Shouye_Taocan_entity taocan() {
		Shouye_Taocan_entity en = new Shouye_Taocan_entity();
		en.jiudian_id = data.jiudian_id;
		en.Shangdian = data.shangdian;
		en.Didian_Str = entity.Didian_Str;
		en.Dianhua_Str = entity.Dianhua_Str;
		en.Dizhi_id = entity.Dizhi_id;
		en.Dizhi_diqu = entity.Dizhi_diqu;
		en.taocan_id = data.taocan_id;
		en.name = data.title;
		en.Danjia = data.Danjia;
		en.ShengyuShualiang = data.ShengyuShualiang;
		en.Tupian_URL = data.Tupian_URL;
		en.startDate = data.startDate;
		en.useStart = data.useStart;
		en.useEnd = data.useEnd;
		return en;
	}
}
