/*
 * Stores search keywords in one SQLite table and returns them newest first. searchData deletes any
 * equal keyword before inserting it, so each keyword is stored once and its fresh autoincrement id
 * puts it ahead of older ones. Subclasses keep the same schema in their own database file.
 */
package com.rennovia.plainclothesnet.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史 (SQLite), 新的在前
 */
public class HistorySearchSQ extends SQLiteOpenHelper {

    private static final String TABLE = "records";

    public HistorySearchSQ(Context context) {
        this(context, "search_history.db");
    }

    protected HistorySearchSQ(Context context, String dbName) {
        // Schema version 1; the null factory selects the default cursor.
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 查询包含 like 的记录
     */
    public List<String> queryData(String like) {
        List<String> list = new ArrayList<>();
        // SQLite's LIKE ignores case for ASCII letters, and a % or _ inside the keyword acts as a
        // wildcard.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT name FROM " + TABLE + " WHERE name LIKE ? ORDER BY id DESC", new String[]{"%" + like + "%"});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /**
     * 清空记录
     */
    public void deleteData() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * 保存一条搜索, 已有的只留一条并移到最前
     */
    public void searchData(String keyword) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting first matters: after "a" (id 1) and "b" (id 2), searching "a" again removes id
        // 1 and inserts id 3, so queryData then returns a, b.
        db.delete(TABLE, "name = ?", new String[]{keyword});
        db.execSQL("INSERT INTO " + TABLE + " (name) VALUES (?)", new Object[]{keyword});
    }
}
