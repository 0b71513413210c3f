/*
 * Process-wide holder through which the rest of the rescue module reaches the DbManager that
 * RescueCore.init opened.
 */
package com.dordeno.rescue.core;

import com.dordeno.rescue.db.DbManager;

/**
 * Holds the rescue module's database once the core has opened it.
 */
public class RescueInstance {
    private static final RescueInstance INSTANCE = new RescueInstance();

    private DbManager dbManager;

    public static RescueInstance getInstance() {
        return INSTANCE;
    }

    /**
     * Null until the core's init has opened the database.
     */
    public DbManager getDbManager() {
        return dbManager;
    }

    /**
     * RescueCore.init calls this only after the database has opened, so a failed init leaves the
     * earlier value in place.
     */
    public void setDbManager(DbManager dbManager) {
        this.dbManager = dbManager;
    }
}
