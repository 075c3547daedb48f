/*
 * Maps Entity subclasses to SQLite tables by reflection. Each public non-static field becomes a
 * column typed by sqlType, beside an autoincrement _id that fills the entity's rowId. table
 * creates a type's table on first use and records it in tables; insert, update and select all pass
 * through it. read fills a new instance from a cursor by matching column names to fields. The
 * handle opens lazily for the current Application and reopens when that context changes.
 */
package com.prilevex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.prilevex.AppContext;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * 基于 SQLite 的数据访问。每个 Entity 类一张表（表名为类名），在第一次用到时创建。
 */
public class DataAccess {
	private static final String DATABASE_NAME = "prilevex.db";
	private static final String ROW_ID = "_id";

	private SQLiteDatabase db;
	private Context openedFor;
	/**
	 * Names of the tables already created on this handle. The set is cleared on reopen, so each
	 * table is checked again against the new database.
	 */
	private final HashSet<String> tables = new HashSet<String>();

	/**
	 * The database of the current application, reopened when the application changes.
	 */
	private synchronized SQLiteDatabase db() {
		Context context = AppContext.getContext();
		// The identity comparison reopens the file whenever AppContext holds a different
		// Application object.
		if (db == null || openedFor != context) {
			if (db != null)
				db.close();
			db = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			openedFor = context;
			tables.clear();
		}
		return db;
	}

	private static ArrayList<Field> columns(Class<?> type) {
		ArrayList<Field> fields = new ArrayList<Field>();
		// getFields includes inherited public fields. rowId is package-private, so it never
		// becomes a column.
		for (Field field : type.getFields()) {
			if (!Modifier.isStatic(field.getModifiers()))
				fields.add(field);
		}
		return fields;
	}

	private static String sqlType(Class<?> type) {
		if (type == int.class || type == long.class || type == boolean.class
				|| type == Integer.class || type == Long.class || type == Boolean.class)
			return "INTEGER";
		if (type == double.class || type == float.class || type == Double.class || type == Float.class)
			return "REAL";
		// Anything that is not numeric or boolean, String included, is stored as TEXT; values
		// writes it with toString.
		return "TEXT";
	}

	private SQLiteDatabase table(Class<? extends Entity> type) {
		SQLiteDatabase db = db();
		String name = type.getSimpleName();
		// Because of "if not exists", a table that already exists is left as it is. Columns follow
		// the fields only when the table is first created.
		if (!tables.contains(name)) {
			StringBuilder sql = new StringBuilder("create table if not exists ").append(name)
					.append(" (").append(ROW_ID).append(" integer primary key autoincrement");
			for (Field field : columns(type))
				sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
			db.execSQL(sql.append(')').toString());
			tables.add(name);
		}
		return db;
	}

	private static ContentValues values(Entity entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns(entity.getClass())) {
				Object value = field.get(entity);
				String name = field.getName();
				if (value == null)
					values.putNull(name);
				else if (value instanceof Boolean)
					values.put(name, (Boolean) value ? 1 : 0);
				else if (value instanceof Double || value instanceof Float)
					values.put(name, ((Number) value).doubleValue());
				else if (value instanceof Number)
					values.put(name, ((Number) value).longValue());
				else
					values.put(name, value.toString());
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	void insert(Entity entity) {
		Class<? extends Entity> type = entity.getClass();
		// insertOrThrow throws on failure, so rowId is only set from the id of a row that was
		// actually inserted.
		entity.rowId = table(type).insertOrThrow(type.getSimpleName(), null, values(entity));
	}

	void update(Entity entity) {
		Class<? extends Entity> type = entity.getClass();
		// The row is matched on _id, so an entity that was never saved still has rowId 0 and
		// changes no row.
		table(type).update(type.getSimpleName(), values(entity), ROW_ID + " = ?",
				new String[] { String.valueOf(entity.rowId) });
	}

	/**
	 * 执行不返回行的语句。表还不存在时，语句没有可改的行，什么也不做。
	 */
	public void execute(String sql) {
		try {
			db().execSQL(sql);
		} catch (SQLiteException e) {
			// Only a missing-table error is swallowed; any other SQL error still reaches the
			// caller.
			if (e.getMessage() == null || !e.getMessage().contains("no such table"))
				throw e;
		}
	}

	public ArrayList<Entity> selectAll(Class<? extends Entity> type) {
		return select(type, "select * from " + type.getSimpleName());
	}

	/**
	 * 执行查询，每行读成一个 type 的实体（按列名填字段）。
	 */
	public ArrayList<Entity> select(Class<? extends Entity> type, String sql) {
		ArrayList<Entity> entities = new ArrayList<Entity>();
		// Going through table() creates the type's table first, so a query on a type never used
		// before returns no rows instead of failing.
		Cursor cursor = table(type).rawQuery(sql, null);
		try {
			while (cursor.moveToNext())
				entities.add(read(type, cursor));
		} finally {
			cursor.close();
		}
		return entities;
	}

	/**
	 * 查询的第一行，没有时为 null
	 */
	public Entity selectOne(Class<? extends Entity> type, String sql) {
		ArrayList<Entity> entities = select(type, sql);
		return entities.isEmpty() ? null : entities.get(0);
	}

	private static Entity read(Class<? extends Entity> type, Cursor cursor) {
		try {
			Entity entity = type.newInstance();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				String name = cursor.getColumnName(i);
				// The _id column goes to rowId and not to a field, so a public field named id
				// keeps its own column.
				if (ROW_ID.equals(name)) {
					entity.rowId = cursor.getLong(i);
					continue;
				}
				Field field;
				try {
					field = type.getField(name);
				} catch (NoSuchFieldException e) {
					// Columns with no public field of the same name are skipped, e.g. extra
					// columns from a join.
					continue;
				}
				Class<?> t = field.getType();
				if (cursor.isNull(i)) {
					// A NULL leaves a primitive field at its default value, since a primitive
					// cannot hold null.
					if (!t.isPrimitive())
						field.set(entity, null);
					continue;
				}
				if (t == int.class || t == Integer.class)
					field.set(entity, cursor.getInt(i));
				else if (t == long.class || t == Long.class)
					field.set(entity, cursor.getLong(i));
				else if (t == boolean.class || t == Boolean.class)
					field.set(entity, cursor.getInt(i) != 0);
				else if (t == double.class || t == Double.class)
					field.set(entity, cursor.getDouble(i));
				else if (t == float.class || t == Float.class)
					field.set(entity, cursor.getFloat(i));
				else
					field.set(entity, cursor.getString(i));
			}
			return entity;
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
