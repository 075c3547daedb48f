/*
 * Static helpers that read and write TianjiaKechengDB rows through the inherited dataAccess
 * object, matching rows by coursesuitId. Reads use selectAll and selectOne, inserts use the
 * entity's own save, and updates and deletes are SQL text built with String.format and passed to
 * execute. UpadtaKecheng refreshes a stored row by calling the typed Updata_Shuxing helpers once
 * per column, seventeen separate update statements in all.
 */
package com.EldeRo.dbmodel;

import com.prilevex.db.Database;
import com.prilevex.db.Entity;

import java.util.ArrayList;

public class TianjiaKechengDatabase extends Database
{

	/**
	 * Returns a new typed list with the same elements as selectAll, in the same order, and an
	 * empty list for an empty table. Each element is cast, so selectAll must return only
	 * TianjiaKechengDB instances for this class.
	 */
	public static ArrayList<TianjiaKechengDB> chaxunAll()
	{

		ArrayList<Entity> list = dataAccess.selectAll(TianjiaKechengDB.class);
		ArrayList<TianjiaKechengDB> pro_list = new ArrayList<TianjiaKechengDB>();
		for (int i = 0; i < list.size(); i++)
		{
			pro_list.add((TianjiaKechengDB) list.get(i));
		}
		return pro_list;
	}

	/**
	 * 根据课程套ID查找对应的课程详情
	 * 
	 * @param kechengid
	 *            课程套ID
	 */
	public static TianjiaKechengDB ChaxunKecheng(int kechengid)
	{
		// The id goes into the WHERE clause as quoted text; for example, kechengid 42 gives
		// coursesuitId = '42'.
		return (TianjiaKechengDB) dataAccess.selectOne(
				TianjiaKechengDB.class,
				String.format("select * from TianjiaKechengDB where " + "coursesuitId = '%s' ", kechengid));
	}

	public static void AddKecheng(TianjiaKechengDB k)
	{
		try
		{

			// Any exception from save is caught and ignored, so this method returns normally
			// whether or not the row was stored.
			k.save();

		}
		catch (Exception E)
		{

		}

	}

	//更新平均分和归档人数
	public static void Updata_XiangQing(double avgScore, int guiDang, int coursesuitId)
	{
		// Both columns change in one statement; for example, (4.5, 3, 7) formats to set avgScore=
		// '4.5', fishWrok= '3' Where coursesuitId = '7'.
		dataAccess.execute(String.format("update TianjiaKechengDB set avgScore= '%s', fishWrok= '%s' Where coursesuitId = '%s' ",
				avgScore, guiDang, coursesuitId));
	}

	/**
	 * 更新库中的课程套
	 * 
	 * @param k
	 *            通过接口返回的课程套
	 */

	public static void UpadtaKecheng(TianjiaKechengDB k)
	{

		
		// Each call runs its own update statement on the row whose coursesuitId equals
		// k.coursesuitId, in the order listed. String values go through the helper that doubles
		// single quotes.
		Updata_Shuxing_String("summary", k.coursesuitId, k.summary);
		Updata_Shuxing_String("coverUrl", k.coursesuitId, k.coverUrl);
		Updata_Shuxing_String("name", k.coursesuitId, k.name);
		Updata_Shuxing_String("appendixUrl", k.coursesuitId, k.appendixUrl);

		Updata_Shuxing_int("studyNum", k.coursesuitId, k.studyNum);
		Updata_Shuxing_int("complete", k.coursesuitId, k.complete);
		Updata_Shuxing_int("isadd", k.coursesuitId, k.isadd);
		Updata_Shuxing_int("isValid", k.coursesuitId, k.isValid);
		Updata_Shuxing_int("categoryId", k.coursesuitId, k.categoryId);
		Updata_Shuxing_int("creatorId", k.coursesuitId, k.creatorId);
		Updata_Shuxing_int("fishWrok", k.coursesuitId, k.fishWrok);
		Updata_Shuxing_int("isfree", k.coursesuitId, k.isfree);

		Updata_Shuxing_double("price", k.coursesuitId, k.price);
		Updata_Shuxing_double("avgScore", k.coursesuitId, k.avgScore);
		Updata_Shuxing_double("cbackmoney", k.coursesuitId, k.cbackmoney);
		Updata_Shuxing_double("zbackmoney", k.coursesuitId, k.zbackmoney);
		Updata_Shuxing_double("hbackmoney", k.coursesuitId, k.hbackmoney);
	}

	/**
	 * 根据id删除
	 * 
	 * @param id
	 *            需要删除的id
	 */
	public static void shanchuEntityByid(int id)
	{
		dataAccess.execute(String.format("delete From TianjiaKechengDB Where coursesuitId = '%s' ", id));
	}

	public static void ShanchuAll()
	{
		// There is no WHERE clause, so every row in TianjiaKechengDB is deleted.
		dataAccess.execute(String.format("delete From TianjiaKechengDB "));
	}

	/**
	 * 更新int数据的值
	 * 
	 * @param Shuxing
	 *            属性的名字
	 * @param btCid
	 *            需要更改的id
	 * @param zhi
	 *            修改成什么值
	 */
	public static void Updata_Shuxing_int(String Shuxing, int btCid, int zhi)
	{
		// The column name, value and id are all placed as quoted text; for example, ("studyNum",
		// 7, 3) gives set 'studyNum' = '3' Where coursesuitId = '7'.
		dataAccess.execute(String.format("update TianjiaKechengDB set '%s' = '%s' Where coursesuitId = '%s'",
				Shuxing, zhi, btCid));
	}

	/**
	 * 更新Double数据的值
	 * 
	 * @param Shuxing
	 *            属性的名字
	 * @param btCid
	 *            需要更改的id
	 * @param zhi
	 *            修改成什么值
	 */
	public static void Updata_Shuxing_double(String Shuxing, int btCid, Double zhi)
	{
		// zhi is printed through %s; for example, ("price", 7, 12.5) gives set 'price' = '12.5'
		// Where coursesuitId = '7'.
		dataAccess.execute(String.format("update TianjiaKechengDB set '%s' = '%s' Where coursesuitId = '%s'",
				Shuxing, zhi, btCid));
	}

	/**
	 * 更新String数据的值
	 * 
	 * @param Shuxing
	 *            属性的名字
	 * @param btCid
	 *            需要更改的id
	 * @param zhi
	 *            修改成什么值
	 */
	public static void Updata_Shuxing_String(String Shuxing, int btCid, String zhi)
	{
		// 单引号需转义，否则会破坏SQL语句
		String safeZhi = zhi == null ? null : "'" + zhi.replace("'", "''") + "'";
		// Doubled quotes turn it's into 'it''s'; a null zhi is formatted by %s as the SQL null.
		dataAccess.execute(String.format("update TianjiaKechengDB set '%s' = %s Where coursesuitId = '%s'",
				Shuxing, safeZhi, btCid));
	}

	/**
	 * 更新Long数据的值
	 * 
	 * @param Shuxing
	 *            属性的名字
	 * @param btCid
	 *            需要更改的id
	 * @param zhi
	 *            修改成什么值
	 */
	public static void Updata_Shuxing_long(String Shuxing, int btCid, Long zhi)
	{
		// Same statement format as the int and double helpers, with the Long value printed by %s.
		dataAccess.execute(String.format("update TianjiaKechengDB set '%s' = '%s' Where coursesuitId = '%s'",
				Shuxing, zhi, btCid));
	}

}
