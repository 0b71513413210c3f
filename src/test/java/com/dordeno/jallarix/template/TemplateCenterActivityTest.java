/*
 * Opens TemplateCenterActivity without extras to get the category list and clicks the category at
 * position 4. That click must start an intent that carries the category in EXTRA_CATEGORY.
 * Relaunching the activity with that intent lists the category's eight templates, and tapping one
 * logs a Template_Event whose type label matches the category.
 */
package com.dordeno.jallarix.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateCenterActivityTest {

    /**
     * The list is taken as the first child of the content frame, so the activity must set a
     * ListView as its whole content view.
     */
    private static ListView listOf(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void aCategoryOpensItsTemplatesAndATapReportsTheTemplateType() {
        Activity center = Robolectric.buildActivity(TemplateCenterActivity.class).setup().get();
        ListView categories = listOf(center);
        assertEquals("sticker", categories.getItemAtPosition(4));
        // performItemClick with a null view still calls the list's click listener with position 4.
        categories.performItemClick(null, 4, 0);
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals("sticker", next.getStringExtra(TemplateCenterActivity.EXTRA_CATEGORY));

        ListView stickers = listOf(Robolectric.buildActivity(TemplateCenterActivity.class, next).setup().get());
        assertEquals(8, stickers.getCount());
        stickers.performItemClick(null, 0, 0);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppAnalytics");
        // The tap must produce the newest AppAnalytics line, in the form "Template_Event
        // {key=value, ...}".
        String event = logs.get(logs.size() - 1).msg;
        assertTrue(event, event.startsWith("Template_Event {") && event.contains("素材类型=贴纸"));
    }
}
