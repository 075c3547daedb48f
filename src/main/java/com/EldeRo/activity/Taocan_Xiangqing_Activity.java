/*
 * Shows the detail page for one set meal passed in through the launching Intent, and lets the user
 * choose how many of it to keep in the local order store. init runs title setup, view lookup,
 * Intent reading and click wiring in that order, because initdata writes into views that initview
 * must already have found. The chosen count lives in num_shuliang. Each plus/minus change is saved
 * through baocun_db and pushed to every card in tuijian_LL, and update_click lets a card set the
 * count from outside. onResume reloads the stored count so a change made on another screen shows
 * on return.
 */
package com.EldeRo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class Taocan_Xiangqing_Activity extends JichuActivity implements View.OnClickListener,Item_Xiangqing_Taocan_View.onupdate_click_Listener{
	private TitleBarUI titlebarUI;
	private LinearLayout tuijian_LL;
	private LinearLayout xaingmu_Xiangqing_LL;
	private XinangMu_Tuijian_entity tuijianEntity;
	private Shouye_Taocan_entity entity;
	private TextView shouye_item_shengyushuliang;
	private TextView shouye_item_danjia;
	private TextView shouye_item_shuliang_TV;
	private ImageView shouye_item_jian_IV;
	private ImageView shouye_item_jia_IV;
	private LinearLayout xiangmu_tuijiantaocan_LL;
	
	/**
	 * Starts at 0 and is replaced by the stored record's setNum in initdata and onResume, so it
	 * follows what the order store holds for this set meal.
	 */
	private int num_shuliang =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xaingmu_xiangqing);
		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Without the Intent entity there is no id to look up, so the count and cards keep
		// whatever they already show.
		if(tuijianEntity != null){
			DingDan_Taocan_DB db = DingDan_Taocan_Database.chaxun_id(tuijianEntity.taocan_id);
			if(db != null){
				num_shuliang = db.setNum;
				shouye_item_shuliang_TV.setText(num_shuliang+"");
				// The cast assumes every child of tuijian_LL is an Item_Xiangqing_Taocan_View,
				// which holds for all views this class adds there.
				for (int i = 0; i < tuijian_LL.getChildCount(); i++) {
					Item_Xiangqing_Taocan_View  view =(Item_Xiangqing_Taocan_View) tuijian_LL.getChildAt(i);
					view.getTaocan_id(tuijianEntity.taocan_id,num_shuliang);
				}
			}
		}
	}
	
	/**
	 * initdata sets text on shouye_item_shuliang_TV and adds children to the layouts, so initview
	 * must run before it or those fields are still null.
	 */
	private void init(){
		iniTitle();
		initview();
		initdata();
		onclick();
	}

	private void iniTitle() {
		titlebarUI = (TitleBarUI) findViewById(R.id.titlebarUI);
		titlebarUI.setZhongjianText("套餐详情");
		titlebarUI.setLeftImageResources(R.drawable.fanhui);
		titlebarUI.setRighttImageResources(R.drawable.gouwuche);
		// The left icon closes the page and the right icon opens the cart screen; the middle title
		// does nothing.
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
				UI.push(Gouwuche_Activity.class);
			}
		});
	}

	private void initview() {
		tuijian_LL = (LinearLayout) findViewById(R.id.tuijian_LL);
		xaingmu_Xiangqing_LL = (LinearLayout) findViewById(R.id.xaingmu_Xiangqing_LL);
		shouye_item_shengyushuliang = (TextView) findViewById(R.id.shouye_item_shengyushuliang);
		shouye_item_danjia = (TextView) findViewById(R.id.shouye_item_danjia);
		shouye_item_shuliang_TV = (TextView) findViewById(R.id.shouye_item_shuliang_TV);
		shouye_item_jian_IV = (ImageView) findViewById(R.id.shouye_item_jian_IV);
		shouye_item_jia_IV = (ImageView) findViewById(R.id.shouye_item_jia_IV);
		xiangmu_tuijiantaocan_LL = (LinearLayout) findViewById(R.id.xiangmu_tuijiantaocan_LL);
		xiangmu_tuijiantaocan_LL.setVisibility(View.GONE);
	}
	
	private void initdata(){
		Intent intent = getIntent();
		// Either extra may be absent, in which case the cast value is null and the branches below
		// pick the sample or detail path.
		tuijianEntity = (XinangMu_Tuijian_entity) intent.getSerializableExtra("XinangMu_Tuijian_entity");
		entity = (Shouye_Taocan_entity) intent.getSerializableExtra("Shouye_Taocan_entity");
		
		
		Log.e("zjp","====="+(entity != null ? entity.Tupian_URL : null));
		
		
		if(tuijianEntity != null){
			if(entity != null){
				// Copying the id and title onto entity makes baocun_db and update_click, which
				// read entity, address the same stored record that is looked up next.
				entity.taocan_id = tuijianEntity.taocan_id;
				entity.name = tuijianEntity.title;
			}
			DingDan_Taocan_DB db = DingDan_Taocan_Database.chaxun_id(tuijianEntity.taocan_id);
			if( db!= null){
				num_shuliang = db.setNum;
				shouye_item_shuliang_TV.setText(num_shuliang+"");
			}
		}
		
		// With no recommendation entity the page is filled with three blank project views and four
		// hard-coded sample cards using local drawables instead of server data.
		if(tuijianEntity == null){
			for (int i = 0; i < 3; i++) {
				Item_Xiangqing_Xiangmu_View xiangquing = new Item_Xiangqing_Xiangmu_View(this);
				xaingmu_Xiangqing_LL.addView(xiangquing);
			}
			
			for (int i = 0; i < 4; i++) {
				Item_Xiangqing_Taocan_View xiangquing = new Item_Xiangqing_Taocan_View(this);
				XinangMu_Tuijian_entity tuijian =new XinangMu_Tuijian_entity();
			   // Every sample card defaults to 160; case 0 overrides it, so the cards show 220,
			   // 160, 160 and 160.
			   tuijian.Danjia = 160;
				switch (i) {
				case 0:
					tuijian.Tupian_URL = "健身中心,水疗中心,室内泳池";
					tuijian.title = "组合套餐一：健身中心+水疗中心+室内泳池";
					tuijian.Danjia = 220;

					ArrayList<Integer> tupian_1 = new  ArrayList<Integer>();
					tupian_1.add(R.drawable.ceshi);
					tupian_1.add(R.drawable.ceshi01);
					tupian_1.add(R.drawable.ceshi02);
					
					tuijian.tupian_id = tupian_1;
					break;
				case 1:
					tuijian.Tupian_URL = "健身中心,室内泳池";
					tuijian.title = "组合套餐二：健身中心+室内泳池";
					ArrayList<Integer> tupian_2 = new  ArrayList<Integer>();
					tupian_2.add(R.drawable.ceshi);
					tupian_2.add(R.drawable.ceshi02);
					tuijian.tupian_id = tupian_2;
					break;
				case 2:
					tuijian.Tupian_URL = "水疗中心,室内泳池";
					tuijian.title = "组合套餐三：水疗中心+室内泳池";
					ArrayList<Integer> tupian_3 = new  ArrayList<Integer>();
					tupian_3.add(R.drawable.ceshi01);
					tupian_3.add(R.drawable.ceshi02);
					tuijian.tupian_id = tupian_3;
					break;
				case 3:
					tuijian.Tupian_URL = "健身中心,+室内泳池";
					tuijian.title = "组合套餐四：健身中心+室内泳池";
					
					ArrayList<Integer> tupian_4 = new  ArrayList<Integer>();
					tupian_4.add(R.drawable.ceshi);
					tupian_4.add(R.drawable.ceshi02);
					tuijian.tupian_id = tupian_4;
					break;

				default:
					break;
				}
				// The card is bound before it is attached, so it is added already showing its
				// sample data.
				xiangquing.bind(tuijian);
				tuijian_LL.addView(xiangquing);
			}
		}else{
			// 商品详情
			get_xiangqing_JK(tuijianEntity);
		}
	}
	
	/**
	 * // 商品详情
	 */
	private void get_xiangqing_JK(XinangMu_Tuijian_entity tuijianEntity) {
		// Returns before building anything when entity is missing or has no hotel id, leaving the
		// top section empty and the price and stock texts as the layout set them.
		if (entity == null || CommonTool.getIsNull(entity.jiudian_id)) {
			return;
		}
		Item_Xiangqing_Xiangmu_View xiangquing = new Item_Xiangqing_Xiangmu_View(
				this);
		entity.Tupian_URL = tuijianEntity.Tupian_URL;
		entity.name = tuijianEntity.title;
		entity.Shangdian = tuijianEntity.shangdian;
		// With useStart "9" and useEnd "18" the text becomes startDate followed by " 9:00-18:00";
		// the ":00" minutes are always appended.
		entity.Shijian_Str = tuijianEntity.startDate + " "
				+ tuijianEntity.useStart + ":00-" + tuijianEntity.useEnd
				+ ":00";

		// The int cast drops any fraction, so a price of 159.9 is shown as "159".
		shouye_item_danjia.setText((int) entity.Danjia + "");
		shouye_item_shengyushuliang.setText("仅剩" + entity.ShengyuShualiang
				+ "份");
		xiangquing.bind(entity, 1);
		xaingmu_Xiangqing_LL.addView(xiangquing);
	}
	
	/**
	 * // 套餐推荐
	 */
	private void get_tuijian_JK(String jiudian_id) {
		if (CommonTool.getIsNull(jiudian_id)) {
			return;
		}
		ServiceShell.JiuDianTaocan(jiudian_id, 1,
				new DataCallback<JS_Tuijian_model>() {
					@Override
					public void run(ServiceContext ctx,
							JS_Tuijian_model data) {
						if (ctx.isSucceeded() && data != null
								&& data.jsonResult != null
								&& data.jsonResult.rows != null
								&& data.jsonResult.rows.size() > 0) {
							tuijian_LL.removeAllViews();
							for (int i = 0; i < data.jsonResult.rows
									.size(); i++) {
								item_Tuijian_model model = data.jsonResult.rows
										.get(i);
								Item_Xiangqing_Taocan_View xiangquing = new Item_Xiangqing_Taocan_View(
										Taocan_Xiangqing_Activity.this);
								XinangMu_Tuijian_entity tuijian = new XinangMu_Tuijian_entity();
								tuijian.Tupian_URL = model.SETMEALIMG;
								tuijian.Danjia = model.SETPRICE;
								tuijian.title = model.SETMEALNAME;
								tuijian.jiudian_id = model.HOTELID;
								tuijian.ShengyuShualiang = model.SETNUM;
								tuijian.shangdian = model.HOTELNAME;
								tuijian.taocan_id = model.ID;
								tuijian.startDate = model.STARTTIME;
								tuijian.useStart = model.USESTARTTIME;
								tuijian.useEnd = model.USEENDTIME;
								
								xiangquing.setOnupdate_click_Listener(Taocan_Xiangqing_Activity.this);
								xiangquing.bind(tuijian);
								xiangquing.binds(entity);
								// 当前套餐本身不在推荐列表中显示
								if (!entity.taocan_id
										.equals(tuijian.taocan_id)) {
									tuijian_LL.addView(xiangquing);
								}
							}
						}
					}
				});
	}
	
	
	private void onclick() {
		shouye_item_jian_IV.setOnClickListener(this);
		shouye_item_jia_IV.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {			// 加
		case R.id.shouye_item_jia_IV:
			// The count may rise only up to entity.ShengyuShualiang; with 3 left and 3 already
			// chosen, tapping plus shows the toast "剩余数量不足" and changes nothing.
			if(num_shuliang < entity.ShengyuShualiang){
				num_shuliang ++;
				shouye_item_shuliang_TV.setText(num_shuliang+"");
				//存入数据库
				baocun_db();
                // After saving, each card is told the new count for this set meal id so its own
                // display matches.
                for (int i = 0; i < tuijian_LL.getChildCount(); i++) {
                	Item_Xiangqing_Taocan_View  view =(Item_Xiangqing_Taocan_View) tuijian_LL.getChildAt(i);
                	view.getTaocan_id(entity.taocan_id,num_shuliang);
				}
			}else{
				UI.showToast("剩余数量不足");
			}
			break;
		case R.id.shouye_item_jian_IV:
			// Zero is the floor: tapping minus at 0 does nothing and shows no message, while
			// reaching 0 saves a count of 0 rather than removing the record.
			if(num_shuliang >0){
				num_shuliang --;
				shouye_item_shuliang_TV.setText(num_shuliang+"");
				//存入数据库
				baocun_db();
                for (int i = 0; i < tuijian_LL.getChildCount(); i++) {
                	Item_Xiangqing_Taocan_View  view =(Item_Xiangqing_Taocan_View) tuijian_LL.getChildAt(i);
                	view.getTaocan_id(entity.taocan_id,num_shuliang);
				}
			}
			break;
		}
	}

	/**
	 * //存入数据库
	 */
	private void baocun_db() {
		// Looks up the record by taocan_id; when none exists it inserts a full record with the
		// current count, otherwise only the count is updated, so the other fields keep the values
		// from the first save.
		if(entity != null){
			DingDan_Taocan_DB db = DingDan_Taocan_Database.chaxun_id(entity.taocan_id);
			if(db == null){
				db = new DingDan_Taocan_DB();
				db.hotelId = entity.jiudian_id;
				db.hotelName = entity.Shangdian;
				
				db.locCity = entity.Dizhi_id;
				// The stored price is truncated to an int the same way as the shown price.
				db.setPrice = (int) entity.Danjia;
				db.setNum = num_shuliang;
				db.setName = entity.name;
				db.setImage = entity.Tupian_URL;
				db.setId = entity.taocan_id;
				DingDan_Taocan_Database.Add_taocan(db);
			}else{
				DingDan_Taocan_Database.Update_taocan_id(entity.taocan_id,num_shuliang);
			}
		}
	}

	@Override
	public void update_click(String taocanid,int num) {
		if(CommonTool.getIsNull(taocanid)){
			return ;
		}
		// Counts reported for any other set meal id are ignored, so only changes to the shown one
		// update this page.
		if(taocanid.equals(entity.taocan_id)){
			num_shuliang = num;
			shouye_item_shuliang_TV.setText(num+"");
		}
	}
}
