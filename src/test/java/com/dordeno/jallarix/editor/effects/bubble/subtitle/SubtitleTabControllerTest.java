package com.dordeno.jallarix.editor.effects.bubble.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import com.dordeno.jallarix.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubtitleTabControllerTest {
    private View panel;
    private SubtitleTabController controller;
    private int selections;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        panel = LayoutInflater.from(app).inflate(R.layout.editor_subtitle_tab_panel, null);
        controller = new SubtitleTabController(panel);
        controller.setListener(() -> selections++);
    }

    private static int iconOf(View tab) {
        ImageView icon = (ImageView) ((RelativeLayout) tab).getChildAt(1);
        return org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showTabsOpensTheSubtitleTabAndCanHideTheAnimTab() {
        controller.showTabs(false);
        assertEquals(View.GONE, panel.findViewById(R.id.rl_tab_animtitle).getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.rl_subtitle_layout).getVisibility());
    }
}
