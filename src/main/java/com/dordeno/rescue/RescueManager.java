/*
 * Static facade that hands configuration, logging, listener and report calls to the RescueCore
 * singleton, so callers never hold an instance. init passes the Application to the core and
 * records whether that succeeded. It starts the core only on success. Only the DEBUG flag is kept
 * here rather than in the core, and the DAOs read it to decide whether to log deletions.
 */
package com.dordeno.rescue;

import android.app.Application;

import com.dordeno.rescue.log.listener.LogListener;
import com.dordeno.rescue.model.LogModel;

public class RescueManager {
    /**
     * Public and mutable, written by setDebug, and read directly by LogDao and PerformanceDao when
     * they delete rows.
     */
    public static boolean DEBUG;
    /**
     * Marked volatile so that the result init writes is visible to other threads. init is the only
     * place it is written.
     */
    private static volatile boolean initialized;

    public static void init(Application application) {
        initialized = RescueCore.getInstance().init(application);
        if (initialized) {
            RescueCore.getInstance().start();
        }
    }

    public static void setLogLevel(int level) {
        RescueCore.getInstance().setLogLevel(level);
    }

    public static void setEnable(boolean enable) {
        RescueCore.getInstance().setEnable(enable);
    }

    public static void setUploadEnable(boolean enable) {
        RescueCore.getInstance().setUploadEnable(enable);
    }

    public static boolean isRunning() {
        return RescueCore.getInstance().isRunning();
    }

    public static void setAutoFlush(boolean autoFlush) {
        RescueCore.getInstance().setAutoFlush(autoFlush);
    }

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void saveLog(LogModel log) {
        RescueCore.getInstance().saveLog(log);
    }

    public static void addLogListener(LogListener listener) {
        RescueCore.getInstance().addLogListener(listener);
    }

    public static void flush() {
        RescueCore.getInstance().flush();
    }

    public static void removeLogListener(LogListener listener) {
        RescueCore.getInstance().removeLogListener(listener);
    }

    public static void report(int type, String message, String logPath) {
        RescueCore.getInstance().report(type, message, logPath);
    }

    public static void addListener(ReportCallback listener) {
        RescueCore.getInstance().addListener(listener);
    }

    public static void setMaxCount(int maxCount) {
        RescueCore.getInstance().setMaxCount(maxCount);
    }
}
