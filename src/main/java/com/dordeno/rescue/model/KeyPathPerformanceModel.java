/*
 * Value object for one timing record, converted to and from a performance table row.
 */
package com.dordeno.rescue.model;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * How long one key path of the app took; stored in the table "performance" with the columns
 * "key_path", "cost" and "create_time".
 */
public class KeyPathPerformanceModel {
    public String keyPath;
    public long cost;
    public long createTime;

    public KeyPathPerformanceModel(String keyPath, long cost, long createTime) {
        this.keyPath = keyPath;
        this.cost = cost;
        this.createTime = createTime;
    }

    /**
     * Columns are found by name, so their order in the query does not matter; a query that leaves
     * one out makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public KeyPathPerformanceModel(Cursor cursor) {
        this(cursor.getString(cursor.getColumnIndexOrThrow("key_path")),
                cursor.getLong(cursor.getColumnIndexOrThrow("cost")),
                cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
    }

    /**
     * The keys match the names the Cursor constructor reads, so a saved row reads back into the
     * same field values.
     */
    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("key_path", keyPath);
        values.put("cost", cost);
        values.put("create_time", createTime);
        return values;
    }
}
