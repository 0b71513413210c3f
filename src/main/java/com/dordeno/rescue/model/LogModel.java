/*
 * Value object for one log record, converted to and from a row of the log table.
 */
package com.dordeno.rescue.model;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One kept log line; stored in the table "log" with its creation time in the column "time".
 */
public class LogModel {
    public int level;
    public String tag;
    public String message;
    public long time;

    public LogModel(int level, String tag, String message, long time) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.time = time;
    }

    /**
     * Columns are found by name; leaving level, tag, message or time out of the query makes
     * getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public LogModel(Cursor cursor) {
        this(cursor.getInt(cursor.getColumnIndexOrThrow("level")),
                cursor.getString(cursor.getColumnIndexOrThrow("tag")),
                cursor.getString(cursor.getColumnIndexOrThrow("message")),
                cursor.getLong(cursor.getColumnIndexOrThrow("time")));
    }

    /**
     * _id is not set here, so SQLite assigns it on insert; time is the value RescueCore sorts by
     * and deletes by.
     */
    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("level", level);
        values.put("tag", tag);
        values.put("message", message);
        values.put("time", time);
        return values;
    }
}
