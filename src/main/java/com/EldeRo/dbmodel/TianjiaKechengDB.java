package com.EldeRo.dbmodel;

import com.prilevex.db.Entity;

/**
 * Course entry. fishWrok and avgScore start at -1 rather than 0, so a fresh entity differs from
 * one holding a real zero.
 */
public class TianjiaKechengDB extends  Entity{
	public int  categoryId;//课程分类ID
	public String name;//课程名称
	public int creatorId;//创建者ID
	public int isValid;//是否有效 
	public String summary;//简短描述
	public String coverUrl;//课程 封面图片
	public int isfree;//是否免费 
	public double price;//需要支付价格
	public int studyNum;//学习人数
	public int id;//课程ID
	public int coursesuitId;//套课ID
	public String  appendixUrl; //其他类型附件
    public int fishWrok=-1; //作业完成数目
    public double avgScore=-1;//平均分数
    public int complete;//完成课程
    
    public int isadd;//是否已学习 
    public double hbackmoney;//黄牌返利
    public double cbackmoney; //红牌返利
    public double zbackmoney;//总共消费
}
