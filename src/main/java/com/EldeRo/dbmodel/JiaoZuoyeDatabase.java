/*
 * Static helpers over the JiaoZuoyeDB table. Reads copy the returned entities into typed lists.
 * Deletes run raw SQL built with String.format from int arguments, so no escaping step is
 * involved.
 */
package com.EldeRo.dbmodel;

import com.prilevex.db.Database;
import com.prilevex.db.Entity;

import java.util.ArrayList;

public class JiaoZuoyeDatabase extends Database {
	public static ArrayList<JiaoZuoyeDB> chaxunAll() {
		ArrayList<JiaoZuoyeDB> dingdsn = new ArrayList<JiaoZuoyeDB>();
		ArrayList<Entity> ff = dataAccess.selectAll(JiaoZuoyeDB.class);
		for (int i = 0; i < ff.size(); i++) {
			dingdsn.add((JiaoZuoyeDB) ff.get(i));
		}
		return dingdsn;
	}
	// 根据ID查询
	public static ArrayList<JiaoZuoyeDB> ChaxunKechengs(int id) {
		ArrayList<JiaoZuoyeDB> tiaos = new ArrayList<JiaoZuoyeDB>();
		// Matches the id column and returns every matching row as a list, which is empty when
		// nothing matches.
		ArrayList<Entity> ff = dataAccess
				.select(JiaoZuoyeDB.class,
						String.format(
								"select * from JiaoZuoyeDB where id = '%s'",
								 id));
		for (int i = 0; i < ff.size(); i++) {
			tiaos.add( (JiaoZuoyeDB)ff.get(i));
		}
		return tiaos;
	}
	// 添加
		public static void AddKecheng(JiaoZuoyeDB tim) {
			tim.save();
		}
	// 更新
		public static void UpadtaKecheng(JiaoZuoyeDB tim) {
			update(tim);
		}
		public static void shanchuEntityByid(int id) {
			// Deletes by coursesuitId rather than by id, so all rows of one course suit go at
			// once.
			dataAccess.execute(String.format(
					"delete From JiaoZuoyeDB Where coursesuitId = '%s' ", id));
		}

		public static void ShanchuAll() {
			dataAccess.execute(String
					.format("delete From JiaoZuoyeDB "));
		}
}
