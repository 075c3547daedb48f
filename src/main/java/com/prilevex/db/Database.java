/*
 * Shares one DataAccess for all entities; update writes an entity back to the row its rowId names.
 */
package com.prilevex.db;

/**
 * 本地数据库的入口，各表的帮助类继承它并使用 dataAccess。
 */
public class Database {
	public static final DataAccess dataAccess = new DataAccess();

	/**
	 * 把已保存（或查询得到）的实体写回它的行
	 */
	public static void update(Entity entity) {
		dataAccess.update(entity);
	}
}
