/*
 * Serializable item record with a price of 98 by default, shop and package ids, a title, usage
 * dates and a count starting at 0. Its tupian_id list starts empty rather than null, so callers
 * can add to it at once.
 */
package com.EldeRo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class XinangMu_Tuijian_entity implements Serializable
{

	/** 剩余赠送数量 **/
	public int ShengyuShualiang;

	/** 单价 **/
	public double Danjia = 98;

	/** 图片URL **/
	public String Tupian_URL;

	/** 店铺名 **/
	public String shangdian;

	/** 店铺ID **/
	public String jiudian_id;

	/** 套餐ID **/
	public String taocan_id;
	
	/**
	 * 套餐图片的ID
	 */
	public ArrayList<Integer> tupian_id= new ArrayList<Integer>();
	
	/** 数量 **/
	public int num = 0;
	
	/**
	 * 套餐的标题
	 */
	public String title;
	
	/**使用日期开始的时间**/
	public String useStart;
	
	/**使用日期结束的时间**/
	public String useEnd;
	
	public String startDate;

}
