/*
 * Drives StudioActivity under Robolectric. Its grid shows the scanned drafts by name without
 * extension, most recently modified first, and opening the activity logs a Home_Studio event with
 * the draft count and view mode. The mode button switches the grid to two columns. The rate dialog
 * test checks that either answer replaces the stored flag value, and that a store-page VIEW intent
 * gets started.
 */
package com.dordeno.jallarix.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.dordeno.jallarix.R;
import com.dordeno.jallarix.common.AppPreferencesSetting;
import com.dordeno.jallarix.sdk.utils.ProjectSettings;
import com.dordeno.jallarix.services.ProjectScanService;
import com.dordeno.jallarix.templatestats.TemplateStatsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class StudioActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void studioListsTheDraftsNewestFirstAndReportsOnOpen() throws Exception {
        File a = new File(ProjectSettings.getProjectDir(), "a.prj");
        File b = new File(ProjectSettings.getProjectDir(), "b.prj");
        assertTrue(a.createNewFile() && b.createNewFile());
        // a is made a minute newer than b, so the newest-first order puts "a" at position 0 even
        // though the scan sorts by name.
        assertTrue(a.setLastModified(b.lastModified() + 60_000));
        ProjectScanService.scanProjects(app);

        StudioActivity activity = Robolectric.buildActivity(StudioActivity.class).setup().get();
        GridView list = activity.findViewById(R.id.studio_draft_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("a", list.getAdapter().getItem(0));
        // lastEvent reads the newest AppAnalytics log line, so this checks the event logged while
        // the activity was being set up.
        assertEquals(new HashSet<>(Arrays.asList("draft=2", "mode=list")), TemplateStatsTest.lastEvent("Home_Studio"));

        activity.findViewById(R.id.studio_btn_mode).performClick();
        // Idling the main looper runs any work the click posted before the column count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getNumColumns());
    }

    @Test
    public void eitherAnswerOfTheRateDialogStoresTheFlag() {
        StudioActivity activity = Robolectric.buildActivity(StudioActivity.class).setup().get();
        AppPreferencesSetting settings = AppPreferencesSetting.getInstance();
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // The flag is reset to 102 before each answer, so each button is checked on its own
            // for changing it.
            settings.setAppSettingInt("key_show_rate_dialog_flag", 102);
            StudioActivity.showRateDialog(activity);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(102 != settings.getAppSettingInt("key_show_rate_dialog_flag", 102));
        }
        // Across both answers the first activity started must be a VIEW intent for the app's store
        // page.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dordeno.jallarix", store.getDataString());
    }
}
