/*
 * Static helpers over the DingDan_Taocan_DB table, keyed by setId. Text arguments pass through
 * escapeSql before going into single-quoted SQL literals built with String.format. Inserts go
 * through the entity's own save, and full-row updates go through the inherited update.
 */
package com.EldeRo.dbmodel;

import com.prilevex.db.Database;
import com.prilevex.db.Entity;

import java.util.ArrayList;

public class DingDan_Taocan_Database extends Database {
	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public static ArrayList<DingDan_Taocan_DB> chaxunAll() {
		ArrayList<DingDan_Taocan_DB> dingdsn = new ArrayList<DingDan_Taocan_DB>();
		// Casts each returned entity back to the row type; an empty table gives an empty list.
		ArrayList<Entity> ff = dataAccess.selectAll(DingDan_Taocan_DB.class);
		for (int i = 0; i < ff.size(); i++) {
			dingdsn.add((DingDan_Taocan_DB) ff.get(i));
		}
		return dingdsn;
	}

	public static DingDan_Taocan_DB chaxun_id(String id) {
		return (DingDan_Taocan_DB) dataAccess.selectOne(
				DingDan_Taocan_DB.class,
				String.format("select * from DingDan_Taocan_DB where setId = '%s'",
						escapeSql(id)));
	}

	// 添加套餐
	public static void Add_taocan(DingDan_Taocan_DB dingdsn) {
		dingdsn.save();
	}

	// 更新套餐
	public static void Update_taocan(DingDan_Taocan_DB dingdsn) {
		update(dingdsn);
	}
	
	//	根据套餐ID修改购买数量
	public static void Update_taocan_id(String setid, int setNum) {
		// setNum is formatted inside quotes, e.g. 3 produces setNum ='3'.
		dataAccess.execute(String.format(
				"update DingDan_Taocan_DB set setNum ='%s' Where setId = '%s' ",
				setNum, escapeSql(setid)));

	}

	public static void shanchuEntityByid(String id) {
		// Removes every row whose setId matches, so duplicates are deleted together.
		dataAccess.execute(String.format(
				"delete From DingDan_Taocan_DB Where setId = '%s' ", escapeSql(id)));
	}

	public static void ShanchuAll() {
		dataAccess.execute(String
				.format("delete From DingDan_Taocan_DB "));
	}

}
