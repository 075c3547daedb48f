/*
 * Static helpers over the KechengXiangqingDB table, built on the inherited dataAccess. Reads
 * return typed lists or single rows, and writes are raw SQL strings assembled with String.format.
 * Updates address a row by coursesuitId plus releId, while Chaxun_Xiayige looks a row up by
 * coursesuitId plus the id column. UpadtaKecheng rewrites a row one column per statement through
 * the typed Updata_Shuxing_* methods, and AddKecheng inserts through the entity's own save.
 */
package com.EldeRo.dbmodel;

import com.prilevex.db.Database;
import com.prilevex.db.Entity;

import java.util.ArrayList;

public class KechengXiangqingDatabase extends Database {
	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public static ArrayList<KechengXiangqingDB> chaxunAll() {
		ArrayList<KechengXiangqingDB> dingdsn = new ArrayList<KechengXiangqingDB>();
		ArrayList<Entity> ff = dataAccess.selectAll(KechengXiangqingDB.class);
		for (int i = 0; i < ff.size(); i++) {
			dingdsn.add((KechengXiangqingDB) ff.get(i));
		}
		return dingdsn;
	}
	// 根据课程ID查询
	public static ArrayList<KechengXiangqingDB> ChaxunKechengs(int id) {
		ArrayList<KechengXiangqingDB> tiaos = new ArrayList<KechengXiangqingDB>();
		ArrayList<Entity> ff = dataAccess
				.select(KechengXiangqingDB.class,
						String.format(
								"select * from KechengXiangqingDB where coursesuitId = '%s'",
								 id));
		for (int i = 0; i < ff.size(); i++) {
			tiaos.add( (KechengXiangqingDB)ff.get(i));
		}
		return tiaos;
	}
	//根据课程ID，查询某一条
	public static KechengXiangqingDB Chaxun_Kecheng(int coursesuitId,int id) {
		// Matches the id argument against releId, not the id column, and casts the single result
		// to the row type.
		return (KechengXiangqingDB) dataAccess
				.selectOne(KechengXiangqingDB.class,
						String.format(
								"select * from KechengXiangqingDB where coursesuitId = '%s' and releId = '%s' ",
								 coursesuitId,id));
	}
	

	//根据课程ID查询下一条
	public static KechengXiangqingDB Chaxun_Xiayige(int coursesuitId,int id) {
		KechengXiangqingDB kechengOne=null;
		// Any exception from the lookup is dropped, so the caller gets null both when no row
		// matches and when the query throws.
		try{
		kechengOne =(KechengXiangqingDB) dataAccess
				.selectOne(KechengXiangqingDB.class,
						String.format(
								"select * from KechengXiangqingDB where coursesuitId = '%s' and id = '%s'",
								 coursesuitId,id));
		}catch(Exception e){
			
		}
		return kechengOne;
	}
	// 更新课程要求
		public static void Updata_Yaoqiu( int coursesuitId,int id,String str) {
			dataAccess.execute(String.format(
					"update KechengXiangqingDB set attachment= '%s' Where coursesuitId = '%s' and releId = '%s'",escapeSql(str),
					coursesuitId,id));
		}
		// 更新内容
		public static void Updata_Shuxing_int(String Shuxing,int coursesuitId,int id,int zhi) {
			// Shuxing is inserted exactly as the caller gives it, and zhi is written as a quoted
			// literal: ("isValid", 3, 7, 1) builds set 'isValid' = '1' Where coursesuitId = '3'
			// and releId = '7'.
			dataAccess.execute(String.format(
					"update KechengXiangqingDB set '%s' = '%s' Where coursesuitId = '%s' and releId = '%s'",Shuxing,zhi,
					coursesuitId,id));
		}
		public static void Updata_Shuxing_double(String Shuxing,int coursesuitId,int id,Double zhi) {
			dataAccess.execute(String.format(
					"update KechengXiangqingDB set '%s' = '%s' Where coursesuitId = '%s' and releId = '%s'",Shuxing,zhi,
					coursesuitId,id));
		}
		public static void Updata_Shuxing_String(String Shuxing,int coursesuitId,int id,String zhi) {
			// Unlike the other Updata_Shuxing variants, the value brings its own quotes. Text is
			// escaped and wrapped in quotes, while null is formatted as bare null so the column
			// becomes SQL NULL.
			dataAccess.execute(String.format(
					"update KechengXiangqingDB set '%s' = %s Where coursesuitId = '%s' and releId = '%s'",Shuxing,
					zhi == null ? null : "'" + escapeSql(zhi) + "'",
					coursesuitId,id));
		}
		public static void Updata_Shuxing_long(String Shuxing,int coursesuitId,int id,Long zhi) {
			dataAccess.execute(String.format(
					"update KechengXiangqingDB set '%s' = '%s' Where coursesuitId = '%s' and releId = '%s'",Shuxing,zhi,
					coursesuitId,id));
		}
	// 添加
		public static void AddKecheng(KechengXiangqingDB tim) {
			tim.save();
		}
	// 更新
		public static void UpadtaKecheng(KechengXiangqingDB tim) {
			// Issues fifteen separate update statements, all keyed on tim.coursesuitId and
			// tim.releId. The id column is overwritten with tim.id, and courseId, coursesuitId and
			// releId are never written.
			Updata_Shuxing_String("archetype",tim.coursesuitId,tim.releId,tim.archetype);
			Updata_Shuxing_String("title",tim.coursesuitId,tim.releId,tim.title);
			Updata_Shuxing_String("attachment",tim.coursesuitId,tim.releId,tim.attachment);
			Updata_Shuxing_String("thumbnail",tim.coursesuitId,tim.releId,tim.thumbnail);
			Updata_Shuxing_String("coverUrl",tim.coursesuitId,tim.releId,tim.coverUrl);
			Updata_Shuxing_String("appendixUrl",tim.coursesuitId,tim.releId,tim.appendixUrl);
			Updata_Shuxing_String("summary",tim.coursesuitId,tim.releId,tim.summary);

			Updata_Shuxing_int("fatherId",tim.coursesuitId,tim.releId,tim.fatherId);
			Updata_Shuxing_int("isOverWork",tim.coursesuitId,tim.releId,tim.isOverWork);
			Updata_Shuxing_int("finishhomeworkNum",tim.coursesuitId,tim.releId,tim.finishhomeworkNum);
			Updata_Shuxing_int("isUnlock",tim.coursesuitId,tim.releId,tim.isUnlock);
			Updata_Shuxing_int("isValid",tim.coursesuitId,tim.releId,tim.isValid);
			Updata_Shuxing_int("id",tim.coursesuitId,tim.releId,tim.id);
			
			
			// duration and price are boxed to Long and Double to match these overloads.
			Updata_Shuxing_long("duration",tim.coursesuitId,tim.releId,tim.duration);
			Updata_Shuxing_double("price",tim.coursesuitId,tim.releId,tim.price);
		}
		public static void shanchuEntityByid(int id) {
			// Deletes every row of the course suit, not one row, because the argument is compared
			// with coursesuitId.
			dataAccess.execute(String.format(
					"delete From KechengXiangqingDB Where coursesuitId = '%s' ", id));
		}

		public static void ShanchuAll() {
			// Empties the whole table.
			dataAccess.execute(String
					.format("delete From KechengXiangqingDB "));
		}

	
}
