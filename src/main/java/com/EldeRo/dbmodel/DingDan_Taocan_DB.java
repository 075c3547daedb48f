package com.EldeRo.dbmodel;

import com.prilevex.db.Entity;

/**
 * Locally stored order line for a set meal; DingDan_Taocan_Database looks rows up by setId.
 */
public class DingDan_Taocan_DB extends Entity {
	public String setId;// 套餐Id
	public String setName;// 套餐名称
	public String setImage;// 套餐图片URL地址
	public String hotelName;// 客单商家名称
	public String hotelId;// 客单商家Id
	public int setNum;// 套餐数目
	public int setPrice;// 套餐价格
	public int orderPrice;// 合计价格
	public String useDate;// 使用日期
	public int locCity; // 购买城市
}
