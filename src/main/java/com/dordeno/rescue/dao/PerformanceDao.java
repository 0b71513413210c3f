/*
 * Inserts, deletes and reads KeyPathPerformanceModel rows through the DbManager from
 * RescueInstance. An operation is skipped when the manager is null. deleteBefore and queryBefore
 * are also skipped when the callback is null. Rows match on create_time at or before the cutoff,
 * inclusive.
 */
package com.dordeno.rescue.dao;

import android.util.Log;

import com.dordeno.rescue.RescueManager;
import com.dordeno.rescue.core.RescueInstance;
import com.dordeno.rescue.db.DbManager;
import com.dordeno.rescue.db.DeleteCallback;
import com.dordeno.rescue.db.QueryCallback;
import com.dordeno.rescue.model.KeyPathPerformanceModel;

public class PerformanceDao {
    public void insert(KeyPathPerformanceModel log) {
        DbManager dbManager = RescueInstance.getInstance().getDbManager();
        if (dbManager != null) {
            dbManager.insert(KeyPathPerformanceModel.class, log);
        }
    }

    public void deleteBefore(long before, DeleteCallback callback) {
        DbManager dbManager = RescueInstance.getInstance().getDbManager();
        if (dbManager != null && callback != null) {
            String[] whereArgs = new String[]{before + ""};
            if (RescueManager.DEBUG) {
                // This uses the same tag and text as LogDao, so these deletions appear in the log
                // as LogDao messages.
                Log.d("Rescue", "LogDaoDelete uploadedTime  = " + before);
            }
            dbManager.delete(KeyPathPerformanceModel.class, "create_time<=?", whereArgs, callback);
        }
    }

    public void queryBefore(long createTime, QueryCallback<KeyPathPerformanceModel> callback) {
        DbManager dbManager = RescueInstance.getInstance().getDbManager();
        if (dbManager != null && callback != null) {
            // Unlike LogDao's query, this one asks for results ordered by key_path ascending. That
            // keeps rows with the same key path next to each other.
            dbManager.query(KeyPathPerformanceModel.class, null, "create_time<=?", new String[]{String.valueOf(createTime)}, null, null, "key_path ASC", null, callback);
        }
    }
}
