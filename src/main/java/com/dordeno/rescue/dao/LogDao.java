/*
 * Inserts, deletes and reads stored LogModel rows through the DbManager held by RescueInstance.
 * Each method fetches the manager on every call and does nothing when it is null. deleteBefore and
 * queryBefore also do nothing when the callback is null, because their results arrive only through
 * that callback. Rows match when their time column is at or before the cutoff.
 */
package com.dordeno.rescue.dao;

import android.util.Log;

import com.dordeno.rescue.RescueManager;
import com.dordeno.rescue.core.RescueInstance;
import com.dordeno.rescue.db.DbManager;
import com.dordeno.rescue.db.DeleteCallback;
import com.dordeno.rescue.db.QueryCallback;
import com.dordeno.rescue.model.LogModel;

public class LogDao {
    public void insert(LogModel log) {
        DbManager dbManager = RescueInstance.getInstance().getDbManager();
        if (dbManager != null) {
            dbManager.insert(LogModel.class, log);
        }
    }

    public void deleteBefore(long before, DeleteCallback callback) {
        DbManager dbManager = RescueInstance.getInstance().getDbManager();
        if (dbManager != null && callback != null) {
            // The cutoff is bound as a string argument for time<=?, so 1700 becomes "1700".
            String[] whereArgs = new String[]{before + ""};
            if (RescueManager.DEBUG) {
                Log.d("Rescue", "LogDaoDelete uploadedTime  = " + before);
            }
            dbManager.delete(LogModel.class, "time<=?", whereArgs, callback);
        }
    }

    public void queryBefore(long createTime, QueryCallback<LogModel> callback) {
        DbManager dbManager = RescueInstance.getInstance().getDbManager();
        if (dbManager != null && callback != null) {
            dbManager.query(LogModel.class, null, "time<=?", new String[]{createTime + ""}, null, null, null, null, callback);
        }
    }
}
