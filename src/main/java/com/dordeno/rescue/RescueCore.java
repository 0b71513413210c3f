/*
 * Collects log records in the rescue SQLite database and pushes them to registered listeners. init
 * opens the database and leaves the DbManager in RescueInstance for the rest of the module.
 * saveLog filters by the enable flag and the level, inserts through LogDao and counts what it
 * kept; with auto flush on, it flushes once the count reaches maxCount. flush reads everything
 * kept so far, sorts it by time, hands it to each LogListener and, with upload on, deletes the
 * delivered rows. report is a separate path that forwards straight to the ReportCallbacks.
 */
package com.dordeno.rescue;

import android.app.Application;
import android.util.Log;

import com.dordeno.rescue.core.RescueInstance;
import com.dordeno.rescue.dao.LogDao;
import com.dordeno.rescue.db.DbManager;
import com.dordeno.rescue.log.listener.LogListener;
import com.dordeno.rescue.model.LogModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps logs in the rescue database and hands them on to the log listeners when flushed.
 */
public class RescueCore {
    private static final RescueCore INSTANCE = new RescueCore();

    private final LogDao logDao = new LogDao();
    /**
     * Copy-on-write lists let listeners be added or removed while flush or report iterate them,
     * without a lock.
     */
    private final List<LogListener> logListeners = new CopyOnWriteArrayList<>();
    private final List<ReportCallback> reportCallbacks = new CopyOnWriteArrayList<>();

    /**
     * volatile, so a start on one thread is seen by isRunning on any other.
     */
    private volatile boolean running;
    /**
     * 0 until set, so any log whose level is not negative passes the filter.
     */
    private int logLevel;
    private boolean enable = true;
    private boolean uploadEnable;
    private boolean autoFlush;
    /**
     * With 0 or below, every kept log triggers a flush, because keptCount is at least 1 after the
     * increment.
     */
    private int maxCount = 100;
    /**
     * Counts inserts since the last flush, in memory only, so rows already in the database from
     * before a restart are not counted.
     */
    private int keptCount;

    public static RescueCore getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the database; true when it could be opened.
     */
    public boolean init(Application application) {
        try {
            DbManager dbManager = new DbManager(application);
            // Opening the writable database here makes SQLiteOpenHelper run onCreate now, and any
            // open failure lands in this catch instead of on the first insert.
            dbManager.getWritableDatabase();
            RescueInstance.getInstance().setDbManager(dbManager);
            return true;
        } catch (Exception e) {
            Log.e("Rescue", "cannot open the rescue database", e);
            return false;
        }
    }

    public void start() {
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setUploadEnable(boolean enable) {
        uploadEnable = enable;
    }

    public void setAutoFlush(boolean autoFlush) {
        this.autoFlush = autoFlush;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Keeps the log when enabled and at or above the log level; with auto flush, flushes once
     * maxCount logs are kept.
     */
    public synchronized void saveLog(LogModel log) {
        // Null logs and logs below logLevel are dropped without being counted.
        if (!enable || log == null || log.level < logLevel) {
            return;
        }
        logDao.insert(log);
        keptCount++;
        // saveLog and flush lock the same object, so this nested flush runs inside the held lock
        // and no other save can come in between.
        if (autoFlush && keptCount >= maxCount) {
            flush();
        }
    }

    public void addLogListener(LogListener listener) {
        logListeners.add(listener);
    }

    public void removeLogListener(LogListener listener) {
        logListeners.remove(listener);
    }

    /**
     * Hands the kept logs, oldest first, to each listener; with upload enabled, deletes what was
     * handed on.
     */
    public synchronized void flush() {
        final List<LogModel> logs = new ArrayList<>();
        // logs is read right after this call returns, so only rows the callback has delivered by
        // then are used.
        logDao.queryBefore(System.currentTimeMillis(), logs::addAll);
        // Reset even when nothing was found, so the next auto flush again waits for maxCount
        // saves.
        keptCount = 0;
        if (logs.isEmpty()) {
            return;
        }
        // The query names no order, so the logs are sorted oldest first here.
        Collections.sort(logs, Comparator.comparingLong(log -> log.time));
        for (LogListener listener : logListeners) {
            // Every listener gets a read-only view of the same list, so none can change what the
            // others receive.
            listener.onLogs(Collections.unmodifiableList(logs));
        }
        if (uploadEnable) {
            // The cut-off is the newest delivered log's time, and the delete count is ignored.
            logDao.deleteBefore(logs.get(logs.size() - 1).time, count -> { });
        }
    }

    public void report(int type, String message, String logPath) {
        // The time is taken once, so every callback gets the same timestamp.
        long time = System.currentTimeMillis();
        for (ReportCallback callback : reportCallbacks) {
            callback.onReport(type, message, logPath, time);
        }
    }

    public void addListener(ReportCallback listener) {
        reportCallbacks.add(listener);
    }
}
