/*
 * Receiver for RescueCore.flush, which calls every listener once per non-empty flush.
 */
package com.dordeno.rescue.log.listener;

import com.dordeno.rescue.model.LogModel;

import java.util.List;

public interface LogListener {
    /**
     * Receives the kept logs of one flush, oldest first.
     */
    void onLogs(List<LogModel> logs);
}
