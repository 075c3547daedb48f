/*
 * Mutable cart line for a package, holding display text, order and package ids, usage time
 * strings, counts and prices. Each new item starts selected and usable, with num and totalNum at 1
 * and oprice, Danjia and zongjia at 160.0.
 */
package com.EldeRo.entity;

public class Shangpin_Gouwu_entity {
	/** 类型 */
	public int type = 0;

	/** 消费日期 */
	public String riqi_xiaofei = "08/22 10:10-11:20";

	/** 当前条目是否被选中 */
	public boolean selectFlag = true;
	/** 退款状态 */
	public String zhaungtai_tuikuan;

	/** 当前条目是否能被使用 **/
	public boolean useFlag = true;

	/** 剩余的退款数量 */
	public int num_tuikuan;

	public String TaocanName;

	public String taocan_id;
	public String Tupian_URL;
	public String TaocanXiangqing;
	/**商店*/
	public String Shangdian;
	public String dingdan_id;
	public String startTime;
	public String useStartTime;
	public String useEndTime;
	public int totalNum=1;
	// 剩余数量
	public int ShengyuShualiang;
	public double oprice = 160.0;
	/** 单价 **/
	public double Danjia = 160.0;
	/** 套餐所在的城市 */
	public String Dizhi_diqu;
	public String taocan_dingdan_id;
	/** 当前项的总价 */
	public double zongjia = 160.0;

	/** 数量 **/
	public int num = 1;

	/** 绑定checkBox状态 **/
	public boolean isXuanzhong = false;

}
