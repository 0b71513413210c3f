/*
 * SQLite helper for the rescue module, holding a log table and a performance table at schema
 * version 1. The generic insert, delete and query choose the table with tableOf and convert rows
 * through each model's toValues and Cursor constructor. The column names created in onCreate must
 * therefore match the ones those models read and write. Results and delete counts go to callbacks
 * that run on the calling thread before the method returns.
 */
package com.dordeno.rescue.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dordeno.rescue.model.KeyPathPerformanceModel;
import com.dordeno.rescue.model.LogModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rescue module's SQLite database: one table per model class.
 */
public class DbManager extends SQLiteOpenHelper {
    private static final String TABLE_LOG = "log";
    private static final String TABLE_PERFORMANCE = "performance";

    public DbManager(Context context) {
        // The version is 1 and onUpgrade has no body, so a higher version would leave the existing
        // tables as they are.
        super(context, "rescue.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LOG
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER, tag TEXT, message TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_PERFORMANCE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_path TEXT, cost INTEGER, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String tableOf(Class<?> modelClass) {
        // Any class other than LogModel maps to the performance table.
        return modelClass == LogModel.class ? TABLE_LOG : TABLE_PERFORMANCE;
    }

    public <T> void insert(Class<T> modelClass, T model) {
        // The converter is chosen by the model's runtime type, not by modelClass; any model that
        // is not a LogModel is cast to KeyPathPerformanceModel.
        ContentValues values = model instanceof LogModel
                ? ((LogModel) model).toValues() : ((KeyPathPerformanceModel) model).toValues();
        getWritableDatabase().insert(tableOf(modelClass), null, values);
    }

    public void delete(Class<?> modelClass, String where, String[] whereArgs, DeleteCallback callback) {
        // where and whereArgs go to SQLite as given, and a null where removes every row of the
        // table.
        int count = getWritableDatabase().delete(tableOf(modelClass), where, whereArgs);
        callback.onDeleted(count);
    }

    @SuppressWarnings("unchecked")
    public <T> void query(Class<T> modelClass, String[] columns, String where, String[] whereArgs,
                          String groupBy, String having, String orderBy, String limit,
                          QueryCallback<T> callback) {
        List<T> result = new ArrayList<>();
        // try-with-resources closes the cursor even when a row constructor throws; in that case
        // the callback is not called.
        try (Cursor cursor = getReadableDatabase().query(tableOf(modelClass), columns, where,
                whereArgs, groupBy, having, orderBy, limit)) {
            while (cursor.moveToNext()) {
                // The unchecked cast holds because the object built is chosen by the same class
                // test that tableOf uses.
                result.add((T) (modelClass == LogModel.class
                        ? new LogModel(cursor) : new KeyPathPerformanceModel(cursor)));
            }
        }
        callback.onQuery(result);
    }
}
