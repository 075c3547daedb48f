/*
 * Serializable package record with a name, a unit price of 98 by default, detail texts, an image
 * URL, ids, shop name, address, time and phone strings, usage dates, a title and a city. Its
 * List_Bitmap field stays null until assigned.
 */
package com.EldeRo.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class Shouye_Taocan_entity implements Serializable
{
	/** 套餐名 **/
	public String name;

	/** 单价 **/
	public double Danjia = 98;

	/** 剩余赠送数量 **/
	public int ShengyuShualiang;

	/** 套餐详情 **/
	public String TaocanXiangqing;
	/**
	 * Second detail string, set independently of TaocanXiangqing.
	 */
	public String TaocanXiangqing2;
	/** 图片URL **/
	public String Tupian_URL;

	/** 套餐ID **/
	public String taocan_id;

	/** 店铺ID **/
	public String jiudian_id;

	/** 店铺名 **/
	public String Shangdian;
	/** 地址 **/
	public String Didian_Str;

	/** 时间 **/
	public String Shijian_Str;

	/** 电话 **/
	public String Dianhua_Str;
	
	/**使用日期开始的时间**/
	public String useStart;
	
	/**使用日期结束的时间**/
	public String useEnd;
	
	public String startDate;
	
	/**
	 * 套餐的标题
	 */
	public String title;
	
	/**
	 * 城市地址
	 */
	public String Dizhi_diqu;
	
	/**
	 * 商店ID
	 */
	public int Dizhi_id;
	/**
	 * 图片
	 */
	public int tupian_id;

	/**
	 * 图片的bitmap列表
	 */
	public List<Bitmap> List_Bitmap;
}
