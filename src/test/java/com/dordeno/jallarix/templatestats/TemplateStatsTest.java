/*
 * Checks TemplateStats's analytics reports by reading them back from the AppAnalytics log tag.
 * Home_Studio carries a bucketed draft count and the studio view mode. Template_Event carries a
 * type label chosen from the tcid plus the scene name, and is skipped when the tcid is null or
 * empty. lastEvent is public because other tests read events in the same way.
 */
package com.dordeno.jallarix.templatestats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dordeno.jallarix.sdk.model.template.TemplateInfo;
import com.dordeno.jallarix.sdk.utils.ProjectSettings;
import com.dordeno.jallarix.sdk.utils.project.ProjectManager;
import com.dordeno.jallarix.services.ProjectScanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TemplateStatsTest {

    /** The values of the last event the analytics service logged, which must be named name. */
    public static Set<String> lastEvent(String name) {
        // The log must already hold at least one line for this tag, or the index lookup throws.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppAnalytics");
        String msg = logs.get(logs.size() - 1).msg;
        assertTrue(msg, msg.startsWith(name + " {"));
        // The substring skips the name, the " {" after it and the final "}", then splits on ", ":
        // "Home_Studio {draft=2, mode=list}" gives the set {draft=2, mode=list}, in any order.
        return new HashSet<>(Arrays.asList(msg.substring(name.length() + 2, msg.length() - 1).split(", ")));
    }

    @Test
    public void reportHomeStudioSendsTheDraftCountBucketAndMode() {
        Application app = RuntimeEnvironment.getApplication();
        ProjectScanService.scanProjects(app);
        ProjectManager manager = ProjectManager.getInstance();
        // Counts only grow, so the loop just adds projects; up to 5 the bucket is the count
        // itself, then 6-10, 11-20 and >20, with 10/11 and 20/21 checking each edge.
        int[] counts = {0, 3, 5, 6, 10, 11, 20, 21};
        String[] buckets = {"0", "3", "5", "6-10", "6-10", "11-20", "11-20", ">20"};
        for (int i = 0; i < counts.length; i++) {
            while (manager.getProjects().size() < counts[i]) {
                // The pattern is a quoted SimpleDateFormat literal, so every call formats the same
                // name; the loop ends only because each call adds one entry to the list.
                manager.createProject(app, null, null, false, "'p'", ProjectSettings.getProjectDir());
            }
            // Even positions use list mode and odd ones grid mode, so both strings are checked.
            boolean listMode = i % 2 == 0;
            TemplateStats.reportHomeStudio(app, listMode);
            assertEquals(new HashSet<>(Arrays.asList("draft=" + buckets[i], "mode=" + (listMode ? "list" : "grid"))),
                    lastEvent("Home_Studio"));
        }
    }

    @Test
    public void reportTemplateEventSendsTheTypeAndSceneUnlessTheTcidIsEmpty() {
        TemplateInfo info = new TemplateInfo();
        // Past the check the application would be used: a null one would throw.
        TemplateStats.reportTemplateEvent(null, info);
        // An empty tcid must also return early, since the application passed is still null.
        info.tcid = "";
        TemplateStats.reportTemplateEvent(null, info);

        info.tcid = "4";
        info.strSceneName = "night";
        TemplateStats.reportTemplateEvent(RuntimeEnvironment.getApplication(), info);
        // tcid 4 maps to one type label, and the scene name is passed through unchanged.
        assertEquals(new HashSet<>(Arrays.asList("素材类型=滤镜", "素材场景=night")), lastEvent("Template_Event"));
        info.tcid = "2";
        TemplateStats.reportTemplateEvent(RuntimeEnvironment.getApplication(), info);
        // tcid 2 gets the fallback type label.
        assertTrue(lastEvent("Template_Event").contains("素材类型=未知"));
    }
}
