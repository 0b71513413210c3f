/*
 * Callback that gets DbManager.delete's row count on the caller's thread, once the delete has
 * finished.
 */
package com.dordeno.rescue.db;

public interface DeleteCallback {
    /**
     * Called with the number of rows removed.
     */
    void onDeleted(int count);
}
