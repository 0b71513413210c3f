/*
 * Callback that gets DbManager.query's rows on the caller's thread, after the cursor is closed.
 */
package com.dordeno.rescue.db;

import java.util.List;

public interface QueryCallback<T> {
    /**
     * Called with the matching rows, never null.
     */
    void onQuery(List<T> result);
}
