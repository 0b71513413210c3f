/*
 * Tests RescueManager's log pipeline over the RescueCore that all tests share. saveLog filters by
 * the enable flag and the level. flush hands the stored logs, oldest first, to every LogListener
 * and deletes them only when upload is on. Auto flush fires once the stored count reaches the
 * maximum. report sends its arguments to every callback with a timestamp. The DAO cut-offs include
 * their bound. Because the core keeps its state between tests, the @Before method restores the
 * settings and flushes before it attaches the recording listener.
 */
package com.dordeno.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dordeno.rescue.core.RescueInstance;
import com.dordeno.rescue.dao.LogDao;
import com.dordeno.rescue.dao.PerformanceDao;
import com.dordeno.rescue.log.listener.LogListener;
import com.dordeno.rescue.model.KeyPathPerformanceModel;
import com.dordeno.rescue.model.LogModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RescueTest {
    /** Each flush's logs, as "level@time" lines. */
    private final List<List<String>> flushes = new ArrayList<>();
    /**
     * Each flush becomes one list of "level@time" strings, so the assertions compare both order
     * and content.
     */
    private final LogListener listener = logs -> {
        List<String> lines = new ArrayList<>();
        for (LogModel log : logs) {
            lines.add(log.level + "@" + log.time);
        }
        flushes.add(lines);
    };

    /** RescueCore is one object for the whole run: put its settings back and empty its count. */
    @Before
    public void resetCore() {
        RescueManager.setEnable(true);
        RescueManager.setLogLevel(0);
        RescueManager.setUploadEnable(false);
        RescueManager.setAutoFlush(false);
        RescueManager.setMaxCount(100);
        // This runs before addLogListener, so nothing it hands out reaches the recorder.
        RescueManager.flush();
        // The listener list belongs to the shared core, so this registration is undone in @After
        // to keep listeners from piling up across tests.
        RescueManager.addLogListener(listener);
    }

    @After
    public void removeListener() {
        RescueManager.removeLogListener(listener);
    }

    private static void save(int level, long time) {
        RescueManager.saveLog(new LogModel(level, "tag", "message", time));
    }

    @Test
    public void initStartsTheCoreOverItsDatabase() {
        RescueManager.init(RuntimeEnvironment.getApplication());
        assertTrue(RescueManager.isRunning());
        assertNotNull(RescueInstance.getInstance().getDbManager());
    }

    @Test
    public void saveLogKeepsEnabledLogsAtOrAboveTheLevel() {
        RescueManager.setLogLevel(3);
        // With level 3 set, level 2 is dropped and level 3 is kept, so the threshold is inclusive.
        save(2, 10);
        save(3, 20);
        save(5, 30);
        // Once saving is disabled, level 6 is dropped even though it passes the level check.
        RescueManager.setEnable(false);
        save(6, 40);
        RescueManager.flush();
        assertEquals(List.of(List.of("3@20", "5@30")), flushes);
    }

    @Test
    public void flushHandsLogsOldestFirstAndUploadDeletesThem() {
        List<Integer> sizes = new ArrayList<>();
        LogListener second = logs -> sizes.add(logs.size());
        RescueManager.addLogListener(second);
        // Logs are saved out of time order; flush sorts them by time into 100, 200, 300.
        save(1, 300);
        save(1, 100);
        save(1, 200);
        RescueManager.flush();
        // A second flush without upload repeats the same three logs, because nothing was deleted.
        RescueManager.flush();
        RescueManager.setUploadEnable(true);
        // With upload on, this flush still reports the three logs and then deletes them. The last
        // flush therefore adds no entry, which shows that a flush with nothing stored calls no
        // listener.
        RescueManager.flush();
        // second is removed before the empty flush, so its sizes list also stops at three entries.
        RescueManager.removeLogListener(second);
        RescueManager.flush();
        List<String> oldestFirst = List.of("1@100", "1@200", "1@300");
        assertEquals(List.of(oldestFirst, oldestFirst, oldestFirst), flushes);
        assertEquals(List.of(3, 3, 3), sizes);
    }

    @Test
    public void autoFlushFollowsOnceMaxCountLogsAreKept() {
        RescueManager.setAutoFlush(true);
        RescueManager.setMaxCount(2);
        // With a maximum of 2, one log does not flush; the second reaches the maximum and flushes
        // both, and the third, at 30, stays stored without being reported.
        save(1, 10);
        assertTrue(flushes.isEmpty());
        save(1, 20);
        save(1, 30);
        assertEquals(List.of(List.of("1@10", "1@20")), flushes);
    }

    @Test
    public void reportReachesEachCallbackWithTheTime() {
        List<String> reports = new ArrayList<>();
        long before = System.currentTimeMillis();
        for (String name : new String[]{"one", "two"}) {
            RescueManager.addListener((type, message, extra, time) -> {
                // The time is taken when report is called, so it falls between the test's start
                // and this callback.
                assertTrue(time >= before && time <= System.currentTimeMillis());
                reports.add(name + ":" + type + ":" + message + ":" + extra);
            });
        }
        RescueManager.report(7, "crash", "/logs/a.txt");
        // Callbacks run in the order they were added and get the type, message and extra
        // unchanged.
        assertEquals(List.of("one:7:crash:/logs/a.txt", "two:7:crash:/logs/a.txt"), reports);
    }

    @Test
    public void daoCutOffsAreInclusiveAndPerformanceComesByKeyPath() {
        LogDao logDao = new LogDao();
        for (long time : new long[]{300, 100, 200}) {
            logDao.insert(new LogModel(1, "t", "m", time));
        }
        List<Long> times = new ArrayList<>();
        // A cut-off of 200 includes the log at 200; the results are sorted here because the query
        // order is not part of what is checked.
        logDao.queryBefore(200, logs -> logs.forEach(log -> times.add(log.time)));
        times.sort(null);
        assertEquals(List.of(100L, 200L), times);
        int[] deleted = new int[2];
        // Deleting up to 200 removes the logs at 100 and 200, a count of 2, which leaves only 300.
        logDao.deleteBefore(200, count -> deleted[0] = count);
        times.clear();
        logDao.queryBefore(Long.MAX_VALUE, logs -> logs.forEach(log -> times.add(log.time)));
        assertEquals(List.of(300L), times);

        PerformanceDao performanceDao = new PerformanceDao();
        performanceDao.insert(new KeyPathPerformanceModel("c", 5, 100));
        performanceDao.insert(new KeyPathPerformanceModel("a", 6, 200));
        performanceDao.insert(new KeyPathPerformanceModel("d", 7, 300));
        performanceDao.insert(new KeyPathPerformanceModel("b", 8, 150));
        List<String> paths = new ArrayList<>();
        // Rows at or before 200 come back sorted by key path, not by time: a(200), b(150), c(100),
        // while d at 300 is left out.
        performanceDao.queryBefore(200, rows -> rows.forEach(row -> paths.add(row.keyPath)));
        assertEquals(List.of("a", "b", "c"), paths);
        // A cut-off of 150 deletes c at 100 and b at 150, again inclusively, a count of 2.
        performanceDao.deleteBefore(150, count -> deleted[1] = count);
        assertEquals(2, deleted[0]);
        assertEquals(2, deleted[1]);
    }
}
