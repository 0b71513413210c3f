/*
 * Checks SubtitleTabController on an inflated panel of five tabs. Each tab pairs a tab view, a
 * content view, a focus icon and a normal icon at the same index of the four arrays. Only one tab
 * is current at a time: its icon switches to the focus drawable, its highlight child becomes
 * visible and its content shows, while the other tabs revert. The listener counts notifications,
 * so the tests can check that clicking the tab that is already current does not notify again.
 */
package com.dordeno.jallarix.editor.effects.bubble.subtitle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
    /**
     * The four arrays are parallel, indexed 0 anim, 1 subtitle, 2 font, 3 stroke and 4 more;
     * reordering one without the others breaks assertShown.
     */
    private static final int[] TABS = {R.id.rl_tab_animtitle, R.id.rl_tab_subtitle,
            R.id.rl_tab_font, R.id.rl_tab_stroke, R.id.rl_tab_more};
    private static final int[] CONTENTS = {R.id.rl_anim_text_layout, R.id.rl_subtitle_layout,
            R.id.rl_font_text_layout, R.id.rl_stroke_layout, R.id.ll_adjust_more};
    private static final int[] FOCUS_ICONS = {R.drawable.editor_effect_subtitle_anim_icon_focus,
            R.drawable.editor_effect_subtitle_text_icon_focus,
            R.drawable.editor_effect_subtitle_font_icon_focus,
            R.drawable.editor_effect_subtitle_stroke_icon_focus,
            R.drawable.editor_effect_subtitle_more_icon_focus};
    private static final int[] NORMAL_ICONS = {R.drawable.editor_effect_subtitle_anim_icon_normal,
            R.drawable.editor_effect_subtitle_text_icon_normal,
            R.drawable.editor_effect_subtitle_font_icon_normal,
            R.drawable.editor_effect_subtitle_stroke_icon_normal,
            R.drawable.editor_effect_subtitle_more_icon_normal};

    private View panel;
    private SubtitleTabController controller;
    private int selections;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        panel = LayoutInflater.from(app).inflate(R.layout.editor_subtitle_tab_panel, null);
        controller = new SubtitleTabController(panel);
        // The listener only counts calls, so selections is the number of notified tab changes.
        controller.setListener(() -> selections++);
    }

    private static int iconOf(View tab) {
        // Each tab layout keeps its highlight at child 0 and its icon ImageView at child 1; the
        // icon is identified by the drawable resource it was created from.
        ImageView icon = (ImageView) ((RelativeLayout) tab).getChildAt(1);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Only tab {@code shown} is highlighted with its focus icon, and only its content shows. */
    private void assertShown(int shown) {
        for (int i = 0; i < TABS.length; i++) {
            RelativeLayout tab = panel.findViewById(TABS[i]);
            assertEquals(i == shown ? FOCUS_ICONS[i] : NORMAL_ICONS[i], iconOf(tab));
            // Hidden highlights use INVISIBLE but hidden contents use GONE, so each is checked
            // against its exact value.
            assertEquals(i == shown ? View.VISIBLE : View.INVISIBLE,
                    tab.getChildAt(0).getVisibility());
            assertEquals(i == shown ? View.VISIBLE : View.GONE,
                    panel.findViewById(CONTENTS[i]).getVisibility());
        }
        assertEquals(shown, controller.getCurrentTabIndex());
    }

    @Test
    public void showTabsOpensTheSubtitleTabAndCanHideTheAnimTab() {
        // With false the anim tab is hidden, and the subtitle tab at index 1 opens by default
        // without calling the listener.
        controller.showTabs(false);
        assertEquals(View.GONE, panel.findViewById(R.id.rl_tab_animtitle).getVisibility());
        assertShown(1);
        assertEquals(0, selections);
    }

    @Test
    public void clicksSwitchContentAndIconsAndNotifyOnce() {
        controller.showTabs(true);
        // Every tab is visited once, starting away from the default 1 and ending on it, and each
        // click should notify exactly once.
        int[] order = {2, 3, 4, 0, 1};
        for (int n = 0; n < order.length; n++) {
            panel.findViewById(TABS[order[n]]).performClick();
            assertShown(order[n]);
            assertEquals(n + 1, selections);
        }
        // Clicking the tab that is already current changes nothing and leaves the count at 5.
        panel.findViewById(R.id.rl_tab_subtitle).performClick();
        assertShown(1);
        assertEquals(order.length, selections);
    }

    @Test
    public void releaseEmptiesThePanelAndLaterShowTabsBindsNothing() {
        controller.showTabs(true);
        // After release the panel has no children, and a later showTabs must not bind or add any.
        controller.release();
        assertEquals(0, ((ViewGroup) panel).getChildCount());
        controller.showTabs(true);
        assertEquals(0, ((ViewGroup) panel).getChildCount());
    }
}
