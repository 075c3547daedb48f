/*
 * Shows the detail screen for one package that arrives in the intent as a serialized
 * Shouye_Taocan_entity, with a quantity stepper backed by the local cart table and a list of other
 * recommended packages from the same hotel. onCreate runs init: it sets the title bar, then binds
 * views and reads the intent (initview ends with init_intent), then starts the recommendation
 * request and fills the detail view, then wires the plus and minus icons. The current quantity
 * lives in num_shuliang; each change is saved through baocun_db and pushed to every recommendation
 * row, and rows report their changes back through update_click. initdata reads entity fields
 * directly, so the screen needs that intent extra.
 */
package com.EldeRo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.EldeRo.UI.TitleBarUI;
import com.EldeRo.View.Item_Xiangqing_Taocan_View;
import com.EldeRo.View.Item_Xiangqing_Xiangmu_View;
import com.EldeRo.dbmodel.DingDan_Taocan_DB;
import com.EldeRo.dbmodel.DingDan_Taocan_Database;
import com.EldeRo.entity.Shouye_Taocan_entity;
import com.EldeRo.entity.XinangMu_Tuijian_entity;
import com.EldeRo.listener.TitleBarListener;
import com.EldeRo.servicemodel.JS_Tuijian_model;
import com.EldeRo.servicemodel.item_Tuijian_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.tools.CommonTool;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.example.eldeRo.R;

import java.util.ArrayList;
import java.util.List;

public class Xiangmu_Xiangqing_Activity extends JichuActivity implements View.OnClickListener,Item_Xiangqing_Taocan_View.onupdate_click_Listener {

	private TitleBarUI titlebarUI;
	private LinearLayout tuijian_LL,xaingmu_Xiangqing_LL;
	private LinearLayout xiangmu_tuijiantaocan_LL;
	private TextView shouye_item_shengyushuliang,shouye_item_danjia;
	private TextView shouye_item_shuliang_TV;
	private ImageView shouye_item_jian_IV,shouye_item_jia_IV;
	/**
	 * Quantity of this package in the cart: 0 by default, restored from the stored cart row in
	 * init_intent, and kept between 0 and entity.ShengyuShualiang by onClick.
	 */
	private int num_shuliang = 0;
	private Shouye_Taocan_entity entity = null;
	private String setId = "";
	/**
	 * IDs of the recommended packages, appended once for each row added to tuijian_LL.
	 */
	private List<String> idArr = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xaingmu_xiangqing);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void init() {
		iniTitle();
		initview();
		initdata();
		onclick();
	}

	/***
	 * 加载标题
	 */
	private void iniTitle() {
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("示例宾馆  健身中心");
		titlebarUI.setLeftImageResources(R.drawable.fanhui);
		titlebarUI.setRighttImageResources(R.drawable.gouwuche);
		titlebarUI.setListener(new TitleBarListener() {
			
			@Override
			public void zuobian() {
				// Asks the home screen to refresh if it is still alive, then finishes and opens
				// the hotel detail screen, passing entity back when it is present.
				if (Shouye_Activity.activity != null) {
					Shouye_Activity.activity.ShuaXin_ShouYe();
				}
				finish();
				Intent intent = new Intent(Xiangmu_Xiangqing_Activity.this, Jiudian_Xiangqing_Activity.class);
				Bundle bundle = new Bundle();
				if (entity != null) {
					bundle.putSerializable("Shouye_Taocan_entity", entity);
				}
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
			@Override
			public void zhongjian() {
				
			}
			
			@Override
			public void youbian() {
				UI.push(Gouwuche_Activity.class);
			}
		});
	}

	/***
	 * 加载控件
	 */
	private void initview() {
		tuijian_LL = (LinearLayout) findViewById(R.id.tuijian_LL);
		xaingmu_Xiangqing_LL = (LinearLayout) findViewById(R.id.xaingmu_Xiangqing_LL);
		shouye_item_shengyushuliang = (TextView) findViewById(R.id.shouye_item_shengyushuliang);
		shouye_item_danjia = (TextView) findViewById(R.id.shouye_item_danjia);
		shouye_item_shuliang_TV = (TextView) findViewById(R.id.shouye_item_shuliang_TV);
		shouye_item_jian_IV = (ImageView) findViewById(R.id.shouye_item_jian_IV);
		shouye_item_jia_IV = (ImageView) findViewById(R.id.shouye_item_jia_IV);
		xiangmu_tuijiantaocan_LL = (LinearLayout) findViewById(R.id.xiangmu_tuijiantaocan_LL);
		// Runs after the views are bound because it writes the restored quantity into
		// shouye_item_shuliang_TV.
		init_intent();
	}
	
	/***
	 * 获取传递的参数
	 */
	private void init_intent() {
		entity = (Shouye_Taocan_entity) getIntent().getSerializableExtra("Shouye_Taocan_entity");
		if (entity != null) {
			// Looks up an existing cart row by package id; if one holds setNum 3, the stepper
			// shows "3" and the next plus goes to 4.
			DingDan_Taocan_DB db = DingDan_Taocan_Database.chaxun_id(entity.taocan_id);
			if (db != null) {
				num_shuliang = db.setNum;
				shouye_item_shuliang_TV.setText(""+db.setNum);
			}
		}
	}
	
	/***
	 * 数据适配
	 */
	private void initdata() {
		get_tuijian_JK(entity.jiudian_id,entity.taocan_id);
		get_xiangqing_JK();
	}
	
	private void onclick() {
		shouye_item_jian_IV.setOnClickListener(this);
		shouye_item_jia_IV.setOnClickListener(this);
	}
	
	/***
	 * 获取推荐套餐
	 * @param id
	 * @param taocanId
	 */
	private void get_tuijian_JK(String id,final String taocanId) {
		 // No request is made when the hotel id is empty, so the recommendation section keeps its
		 // layout default.
		 if (!CommonTool.getIsNull(id)) {
				ServiceShell.JiuDianTaocan(id,2,new DataCallback<JS_Tuijian_model>() {
	
					@Override
					public void run(ServiceContext context, JS_Tuijian_model data) {
						if (context.isSucceeded()) {
							if (data != null && data.jsonResult != null && data.jsonResult.rows != null) {
								// With rows, the section is shown and old rows are cleared first
								// so a repeated callback does not duplicate them; an empty list
								// hides it. A list holding only this package leaves the section
								// visible but empty.
								if (data.jsonResult.rows.size() > 0 ) {
									xiangmu_tuijiantaocan_LL.setVisibility(View.VISIBLE);
									tuijian_LL.removeAllViews();
									for (int i = 0; i < data.jsonResult.rows.size(); i++) {
										item_Tuijian_model model = data.jsonResult.rows.get(i);
										//过滤掉本身
										if (!taocanId.equals(model.ID)) {
											Item_Xiangqing_Taocan_View view = new Item_Xiangqing_Taocan_View(Xiangmu_Xiangqing_Activity.this);
											XinangMu_Tuijian_entity entity = new XinangMu_Tuijian_entity();
											entity.Tupian_URL = model.SETMEALIMG;
											entity.Danjia = model.SETPRICE;
											entity.title = model.SETMEALNAME;
											entity.jiudian_id = model.HOTELID;
											entity.ShengyuShualiang = model.SETNUM;
											entity.shangdian = model.HOTELNAME;
											entity.taocan_id = model.ID;
											entity.startDate = model.STARTTIME;
											entity.useStart =  model.USESTARTTIME;
											entity.useEnd = model.USEENDTIME;
											// Quantity changes made inside a row come back through
											// update_click.
											view.setOnupdate_click_Listener(Xiangmu_Xiangqing_Activity.this);
											view.bind(entity);
											// bind gets the recommendation built above, while
											// binds gets this screen's package (the outer field,
											// shadowed here by the local entity).
											view.binds(Xiangmu_Xiangqing_Activity.this.entity);
											tuijian_LL.addView(view);
											idArr.add(model.ID);
										}
									}
								}else{
									xiangmu_tuijiantaocan_LL.setVisibility(View.GONE);
								}
								
							}
						}
					}
				});		
			}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shouye_item_jia_IV:
			// Plus works only below the remaining stock: with stock 5 and quantity 5 a toast is
			// shown and nothing changes.
			if (num_shuliang < entity.ShengyuShualiang) {
				num_shuliang++;
				shouye_item_shuliang_TV.setText(""+num_shuliang);
				// Saves first, then tells each row the new quantity for this package id; every
				// child of tuijian_LL is cast to Item_Xiangqing_Taocan_View, so only such rows may
				// be added there.
				baocun_db();
				for (int i = 0; i < tuijian_LL.getChildCount(); i++) {
					Item_Xiangqing_Taocan_View view = (Item_Xiangqing_Taocan_View) tuijian_LL.getChildAt(i);
					view.getTaocan_id(entity.taocan_id, num_shuliang);
				}
			}else{
				UI.showToast("剩余数量不足");
			}
			break;
		case R.id.shouye_item_jian_IV:
			// Minus stops at 0 without a toast; going from 1 to 0 saves 0 into the existing cart
			// row rather than removing it.
			if (num_shuliang > 0) {
				num_shuliang--;
				shouye_item_shuliang_TV.setText(""+num_shuliang);
				baocun_db();
				for (int i = 0; i < tuijian_LL.getChildCount(); i++) {
					Item_Xiangqing_Taocan_View view = (Item_Xiangqing_Taocan_View) tuijian_LL.getChildAt(i);
					view.getTaocan_id(entity.taocan_id, num_shuliang);
				}
			}
			break;

		default:
			break;
		}
	}
	
	/***
	 * 获取详情
	 */
	private void get_xiangqing_JK(){
		// The detail view is built only when the entity has a hotel id.
		if (entity != null && !CommonTool.getIsNull(entity.jiudian_id)) {
			Item_Xiangqing_Xiangmu_View view = new Item_Xiangqing_Xiangmu_View(this);
			// Builds the time text from the start date and hour values: with useStart 9 and useEnd
			// 18 the tail reads "9:00-18:00".
			String str = entity.startDate+ " "+entity.useStart+":00"+"-"+entity.useEnd+":00";
			// Stored on the entity itself, so it also travels with the entity passed back from the
			// title bar's back action.
			entity.Shijian_Str = str;
			// Casting drops the fraction, so a price of 29.9 shows as "29".
			shouye_item_danjia.setText(""+(int)entity.Danjia);
			titlebarUI.setZhongjianText(""+entity.name);
			shouye_item_shengyushuliang.setText("仅剩"+entity.ShengyuShualiang+"份");
			view.bind(entity, 1);
			xaingmu_Xiangqing_LL.addView(view);
		}
	}
	
	/***
	 * 保存购物车数量
	 */
	private void baocun_db() {
		if (entity != null) {
			DingDan_Taocan_DB db = DingDan_Taocan_Database.chaxun_id(entity.taocan_id);
			// With no cart row yet, a full row is built from the entity with the current quantity;
			// otherwise only the quantity is updated by package id.
			if (db == null) {
				db = new DingDan_Taocan_DB();
				db.hotelId = entity.jiudian_id;
				db.hotelName = entity.Shangdian;
				db.locCity = entity.Dizhi_id;
				db.setPrice = (int) entity.Danjia;
				db.setNum = num_shuliang;
				db.setName = entity.name;
				db.setImage = entity.Tupian_URL;
				db.setId = entity.taocan_id;
				
				DingDan_Taocan_Database.Add_taocan(db);
			}else{
				DingDan_Taocan_Database.Update_taocan_id(entity.taocan_id, num_shuliang);
			}
		}
	}

	@Override
	public void update_click(String taocanid, int num_shuliang) {
		// Only accepts changes for this screen's package; it updates num_shuliang so the next plus
		// or minus continues from the row's value, but saves nothing itself.
		if (!CommonTool.getIsNull(taocanid) && taocanid.equals(this.entity.taocan_id)) {
			this.num_shuliang = num_shuliang;
			shouye_item_shuliang_TV.setText(""+num_shuliang);
		}
	}
	
}
