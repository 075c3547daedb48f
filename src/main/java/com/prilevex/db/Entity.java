package com.prilevex.db;

/**
 * 本地表中的一行。每个公有实例字段是一列，表名为类名；类需有公有的无参构造函数。
 */
public class Entity {
	/**
	 * The row's own key (_id column), 0 until the entity is saved or read from the table. Kept
	 * apart from the public fields, which may hold an "id" of their own.
	 */
	long rowId;

	/**
	 * 作为新行插入
	 */
	public void save() {
		Database.dataAccess.insert(this);
	}
}
