/*
 * Opens CameraActivity with a mode extra and checks the result through its views. Grid cells are
 * found by a tag equal to the mode number, and selection follows the tapped cell. Only mode 2
 * shows the level panel and a preview text holding FX_TEMPLATE's path. The second test links the
 * seek bar to the engine's effect property, where each bar step is one twentieth of the property's
 * max value.
 */
package com.dordeno.jallarix.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordeno.jallarix.sdk.editor.EditorConstants;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;
import com.dordeno.jallarix.vivacamera.R;

import jallarix.engine.base.QStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /**
     * The template whose property range scales the level bar and whose path the preview shows in
     * mode 2.
     */
    private static final long FX_TEMPLATE = 0x4400000000180001L;

    private CameraActivity activity;

    private void open(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra(CameraActivity.EXTRA_MODE, mode);
        activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    private View mode(int id) {
        // findViewWithTag compares with equals, so the int is boxed and matched against an Integer
        // tag.
        return activity.findViewById(R.id.camera_mode_grid).findViewWithTag(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensInItsModeAndATapMovesTheFocus() {
        open(3);
        assertTrue(mode(3).isSelected());
        assertFalse(mode(0).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.camera_level_panel).getVisibility());

        mode(2).performClick();
        assertTrue(mode(2).isSelected());
        assertFalse(mode(3).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.camera_level_panel).getVisibility());
        assertEquals(EditorConstants.getTemplatePath(FX_TEMPLATE), text(R.id.camera_preview));

        mode(5).performClick();
        assertTrue(mode(5).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.camera_level_panel).getVisibility());
        // Leaving mode 2 clears the preview text.
        assertEquals("", text(R.id.camera_preview));
    }

    @Test
    public void theLevelBarReachesTheController() {
        open(2);
        SeekBar bar = activity.findViewById(R.id.camera_level_bar);
        // One bar step is the property's max_value divided by 20, using integer division.
        int step = QStyle.getIEPropertyInfo(EditorEngine.getInstance().getEngine(), FX_TEMPLATE)[0].max_value / 20;
        // A fresh open starts the bar at 10 and shows 10 steps in engine units.
        assertEquals(10, bar.getProgress());
        assertEquals(String.valueOf(10 * step), text(R.id.camera_filter_value));

        // Calls the listener directly as a user change (fromUser true), moving the bar to 4.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 4, true);
        assertEquals(String.valueOf(4 * step), text(R.id.camera_filter_value));
        // The stored level is 5 after a bar value of 4, so the store's scale is one higher than
        // the bar's.
        assertEquals(5, CameraStateStore.getInstance().getEffectLevel());
    }
}
