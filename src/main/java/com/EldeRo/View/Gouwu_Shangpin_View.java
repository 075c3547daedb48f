/*
 * A shopping cart row that inflates item_gouwuche, caches its text and image views, and shows a
 * Shangpin_Gouwu_entity once one is bound. The constructor calls initview, then initdata, then
 * onclick. initdata only fills the row after bind has set data. bind copies the entity's count and
 * selection into this view's own num and isxianzhong fields. Taps on the select, plus and minus
 * images change those fields, report the new value to the ClickListener under the id given in
 * setClickListener, and then refresh the row.
 */
package com.EldeRo.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.EldeRo.entity.Shangpin_Gouwu_entity;
import com.example.eldeRo.R;

/**
 * 购物车
 */
public class Gouwu_Shangpin_View extends FrameLayout implements android.view.View.OnClickListener {

	private Context context;
	private TextView gouqu_diqu_TV,gouwu_jiudian_TV,
	gouwu_miaoshu_TV,gouwu_shengyu_TV,gouwu_danjia_TV,
	gouwu_shuliang_TV;
	private ImageView gouwu_jia_IV,gouwu_jian_IV,gouwu_xuanzhong_IV;
	
	private XCRoundRectImageView XC_item_IV1,XC_item_IV2,XC_item_IV3,XC_item_IV4;
	/**
	 * Selection state of this row: bind copies isXuanzhong into it, and each tap on
	 * gouwu_xuanzhong_IV flips it.
	 */
	private boolean isxianzhong=false;
	private Shangpin_Gouwu_entity data;
	public Gouwu_Shangpin_View(Context context) {
		super(context);
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.item_gouwuche, this);
		// init must run after inflate, because initview looks up the child views inside the
		// inflated layout.
		init();
	}
	private void init() {
		initview();
		initdata();
		onclick();
	}
	private void initview() {
		
		gouqu_diqu_TV=(TextView)findViewById(R.id.gouqu_diqu_TV);
		gouwu_jiudian_TV=(TextView)findViewById(R.id.gouwu_jiudian_TV);
		gouwu_miaoshu_TV=(TextView)findViewById(R.id.gouwu_miaoshu_TV);
		gouwu_shengyu_TV=(TextView)findViewById(R.id.gouwu_shengyu_TV);
		gouwu_danjia_TV=(TextView)findViewById(R.id.gouwu_danjia_TV);
		gouwu_shuliang_TV=(TextView)findViewById(R.id.gouwu_shuliang_TV);
		
		XC_item_IV1=(XCRoundRectImageView)findViewById(R.id.XC_item_IV1);
		XC_item_IV2=(XCRoundRectImageView)findViewById(R.id.XC_item_IV2);
		XC_item_IV3=(XCRoundRectImageView)findViewById(R.id.XC_item_IV3);
		XC_item_IV4=(XCRoundRectImageView)findViewById(R.id.XC_item_IV4);
		
		gouwu_jia_IV=(ImageView)findViewById(R.id.gouwu_jia_IV);
		gouwu_jian_IV=(ImageView)findViewById(R.id.gouwu_jian_IV);
		gouwu_xuanzhong_IV=(ImageView)findViewById(R.id.gouwu_xuanzhong_IV);
		
	}
	/**
	 * Fills the row from data. It does nothing while data is null; bind runs it again.
	 */
	private void initdata() {
		if(data!=null){
			gouqu_diqu_TV.setText(""+data.Dizhi_diqu);
			gouwu_jiudian_TV.setText(""+data.Shangdian);
			gouwu_miaoshu_TV.setText(""+data.TaocanXiangqing);
			gouwu_shengyu_TV.setText("剩余"+data.ShengyuShualiang+"份");
			gouwu_danjia_TV.setText(""+data.Danjia);
			gouwu_shuliang_TV.setText(""+data.num);
			// The plus and minus buttons count on from the bound value, so num 3 becomes 4 after
			// one plus tap. The clicks never write back to data.num.
			num=data.num;
			isxianzhong=data.isXuanzhong;
			if(isxianzhong){
				gouwu_xuanzhong_IV.setImageResource(R.drawable.xuanzhong);
			}else{
				gouwu_xuanzhong_IV.setImageResource(R.drawable.weixuanzhong);
			}
		}
	
	}
	
	private void onclick() {
		gouwu_xuanzhong_IV.setOnClickListener(this);
		gouwu_jia_IV.setOnClickListener(this);
		gouwu_jian_IV.setOnClickListener(this);
	}
	/**
	 * Count changed by the plus and minus buttons. It starts at 1, or at the bound entity's num.
	 */
	private int num=1;
	/**
	 * The id stays -1 until setClickListener is called. It is passed back unchanged in every
	 * listener call.
	 */
	private int id=-1;
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.gouwu_xuanzhong_IV:
			// The flip happens before the listener call, so the listener receives the new state.
			isxianzhong=!isxianzhong;
			
			if(listener!=null){
				listener.XuanZhong(id,isxianzhong);
			}
			if(isxianzhong){
				gouwu_xuanzhong_IV.setImageResource(R.drawable.xuanzhong);
			}else{
				gouwu_xuanzhong_IV.setImageResource(R.drawable.weixuanzhong);
			}
			
			
			break;
		case R.id.gouwu_jia_IV:
			num++;
			if(listener!=null){
				listener.jia_shulang(id,num);
			}
			gouwu_shuliang_TV.setText(""+num);
			break;
		case R.id.gouwu_jian_IV:
			// Minus stops at 0: from 1 a tap gives 0, and further taps neither change num nor call
			// the listener. Plus has no upper bound here.
			if(num>0){
				num--;
				if(listener!=null){
					listener.jian_shulang(id,num);
				}
				gouwu_shuliang_TV.setText(""+num);
			}
			
			break;

		default:
			break;
		}
		
	}
	
	public void bind(Shangpin_Gouwu_entity entity) {
		this.data=entity;
		initdata();
	}
	private ClickListener listener;
	/**
	 * The listener and id are set together, and a later call replaces both.
	 */
	public void setClickListener(int id,ClickListener ClickListener){
		this.listener=ClickListener;
		this.id=id;
	}
	public interface ClickListener{
		public void XuanZhong(int id,boolean isXuanZhong);
		public void jia_shulang(int id,int num);
		public void jian_shulang(int id,int num);
	}
}
