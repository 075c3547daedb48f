/*
 * Static helpers over the KechengDongtaiDB table, grouped by coursesuitId. ChaxunKechengs lists a
 * suit's rows and shanchuEntityByid removes them all, both through SQL built with String.format.
 * AddKecheng and UpadtaKecheng defer to save and the inherited update.
 */
package com.EldeRo.dbmodel;

import com.prilevex.db.Database;
import com.prilevex.db.Entity;

import java.util.ArrayList;

public class KechengDongtaiDatabase extends Database {
	public static ArrayList<KechengDongtaiDB> chaxunAll() {
		ArrayList<KechengDongtaiDB> dingdsn = new ArrayList<KechengDongtaiDB>();
		ArrayList<Entity> ff = dataAccess.selectAll(KechengDongtaiDB.class);
		for (int i = 0; i < ff.size(); i++) {
			dingdsn.add((KechengDongtaiDB) ff.get(i));
		}
		return dingdsn;
	}
	// 根据课程ID查询
	public static ArrayList<KechengDongtaiDB> ChaxunKechengs(int id) {
		ArrayList<KechengDongtaiDB> tiaos = new ArrayList<KechengDongtaiDB>();
		// The int id is formatted as a quoted literal, e.g. 12 gives coursesuitId = '12'.
		ArrayList<Entity> ff = dataAccess
				.select(KechengDongtaiDB.class,
						String.format(
								"select * from KechengDongtaiDB where coursesuitId = '%s'",
								 id));
		for (int i = 0; i < ff.size(); i++) {
			tiaos.add( (KechengDongtaiDB)ff.get(i));
		}
		return tiaos;
	}
	// 添加
		public static void AddKecheng(KechengDongtaiDB tim) {
			tim.save();
		}
	// 更新
		public static void UpadtaKecheng(KechengDongtaiDB tim) {
			update(tim);
		}
		public static void shanchuEntityByid(int id) {
			// Removes every row of that suit, not a single row.
			dataAccess.execute(String.format(
					"delete From KechengDongtaiDB Where coursesuitId = '%s' ", id));
		}

		public static void ShanchuAll() {
			dataAccess.execute(String
					.format("delete From KechengDongtaiDB "));
		}

	
}
