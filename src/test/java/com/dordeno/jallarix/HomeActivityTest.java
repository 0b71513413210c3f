/*
 * Robolectric tests of HomeActivity covering button routing, interstitial and native ad handling,
 * the delayed engine start, the rate and exit dialogs, and the activity-result path. Each test
 * puts its remote settings into rxconfig system properties before start builds the activity.
 * clearConfig removes them afterwards, because system properties outlive a single test. Work the
 * screen posts to the main looper runs only when a test idles it, so click, resume and the timing
 * test move the looper by hand. Started activities are read one at a time from the application's
 * shadow queue.
 */
package com.dordeno.jallarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admatrix.interstitial.MatrixInterstitialAdActivity;
import com.dordeno.jallarix.camera.CameraActivity;
import com.dordeno.jallarix.common.AppPreferencesSetting;
import com.dordeno.jallarix.common.model.TODOParamModel;
import com.dordeno.jallarix.editor.gallery.GalleryActivity;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;
import com.dordeno.jallarix.studio.StudioActivity;
import com.dordeno.jallarix.template.TemplateCenterActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

import jallarix.engine.base.QEngine;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** Starts the home screen with the remote config given as key, value pairs. */
    private void start(String... config) {
        for (int i = 0; i < config.length; i += 2) {
            // Each key is stored as the system property rxconfig.<key>; an odd number of arguments
            // throws ArrayIndexOutOfBoundsException at the last key.
            System.setProperty("rxconfig." + config[i], config[i + 1]);
        }
        // setup runs create, start and resume, so onCreate and onResume have both run by the time
        // start returns.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    /**
     * The tests run no social server: the router counts as configured, so onCreate sends no
     * requests to the server the app's settings name (127.0.0.1:8642).
     */
    @Before
    public void markRouterConfigured() throws Exception {
        // The flag is private, so reflection sets it on the listener instance that AppCoreManager
        // holds; @Before makes this happen ahead of every start call.
        Field configured = AppMiscListener.class.getDeclaredField("rootConfigInited");
        configured.setAccessible(true);
        configured.setBoolean(AppCoreManager.getInstance().getMiscListener(), true);
    }

    @After
    public void clearConfig() {
        // Only properties with the rxconfig. prefix are cleared, so the JVM's own properties stay.
        System.getProperties().stringPropertyNames().stream()
                .filter(name -> name.startsWith("rxconfig.")).forEach(System::clearProperty);
    }

    private static void idle() {
        // Runs everything already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        idle();
        // getNextStartedActivity takes the oldest start not yet read, and returns null when there
        // is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertTodo(Intent intent, Class<?> screen, int todoCode) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(todoCode, ((TODOParamModel) intent.getSerializableExtra("TODOCODE_PARAM_MODEL")).mTODOCode);
    }

    private void resume() {
        // Pausing first lets onResume run again on an activity that setup has already resumed.
        controller.pause().resume();
        idle();
    }

    @Test
    public void buttonsRouteToTheirScreens() {
        // With these three interstitial switches off, the editor, slideshow and studio buttons
        // open their screens directly; the next test shows the editor button opening an ad first
        // when they are not set.
        start("gad_it_edit_live", "false", "gad_it_slideshow_live", "false", "gad_it_studio_live", "false");
        // 401 and 408 send the same gallery screen into different flows.
        assertTodo(click(R.id.home_bt_editor), GalleryActivity.class, 401);
        assertTodo(click(R.id.home_bt_slide), GalleryActivity.class, 408);
        assertEquals(StudioActivity.class.getName(), click(R.id.home_bt_studio).getComponent().getClassName());
        assertTodo(click(R.id.home_bt_store), TemplateCenterActivity.class, 605);
        Intent camera = click(R.id.bt_open_camera);
        assertTodo(camera, CameraActivity.class, 216);
        // The -1 default shows that the mode extra was present and set to 0, not just missing.
        assertEquals(0, camera.getIntExtra(CameraActivity.EXTRA_MODE, -1));

        Intent share = click(R.id.btn_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the store-link prefix is checked, so the package id after it is not pinned.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void aLoadedInterstitialOpensFirstAndTheScreenFollowsOnResume() {
        // With no config, the editor click opens the interstitial instead of the gallery.
        start();
        Intent ad = click(R.id.home_bt_editor);
        assertEquals(MatrixInterstitialAdActivity.class.getName(), ad.getComponent().getClassName());
        // Nothing else has started: the gallery waits until the ad is gone.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Coming back from the ad is simulated by pausing and resuming the home screen.
        resume();
        assertTodo(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), GalleryActivity.class, 401);
        // The ad was reset before the screen opened: a later resume opens nothing.
        resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private String adTitle() {
        return ((TextView) home.findViewById(R.id.native_ad_title)).getText().toString();
    }

    private int adVisibility() {
        return home.findViewById(R.id.home_ad_view).getVisibility();
    }

    private View rootAdChild() {
        return ((ViewGroup) home.findViewById(R.id.root_ad_view)).getChildAt(0);
    }

    @Test
    public void audienceNetworkFirstAndAClickReloadsIt() {
        start("fan_nt_home", "fan-home", "gad_nt_home", "gad-home");
        // The title echoes the unit id from config, which shows which network and unit served the
        // ad.
        assertEquals("Audience Network ad fan-home", adTitle());
        assertEquals(View.VISIBLE, adVisibility());
        ViewGroup banner = home.findViewById(R.id.native_ad_banner);
        // The banner's current first child is kept so that a reload shows up as a different
        // object.
        View media = banner.getChildAt(0);

        home.findViewById(R.id.native_cta).performClick();
        idle();
        // Tapping the call-to-action reloads the ad; the banner gets a new view while the title
        // still comes from the same unit.
        assertNotSame(media, banner.getChildAt(0));
        assertEquals("Audience Network ad fan-home", adTitle());
    }

    @Test
    public void audienceNetworkFailureFallsBackToAdMobAndAClickReloadsIt() {
        // Only the gad unit is configured, so the fan request fails and the screen falls back to
        // the gad network.
        start("gad_nt_home", "gad-home");
        assertEquals("AdMob ad gad-home", adTitle());
        assertEquals(View.VISIBLE, adVisibility());
        View adView = rootAdChild();
        assertTrue(adView instanceof UnifiedNativeAdView);

        home.findViewById(R.id.native_cta).performClick();
        idle();
        assertNotSame(adView, rootAdChild());
        assertTrue(rootAdChild() instanceof UnifiedNativeAdView);
    }

    @Test
    public void adMobFirstWhenThePriorityStartsOtherwise() {
        // netPriority lists gad first, so the gad ad shows even though a fan unit is configured
        // too.
        start("netPriority", "gad,fan", "fan_nt_home", "fan-home", "gad_nt_home", "gad-home");
        assertEquals("AdMob ad gad-home", adTitle());
    }

    @Test
    public void bothNetworksFailingHideTheAdBlock() {
        start();
        // INVISIBLE, not GONE, so the block keeps its space in the layout.
        assertEquals(View.INVISIBLE, adVisibility());
        assertEquals("", adTitle());
    }

    @Test
    public void withAdMobFirstAnAudienceNetworkFailureAsksAdMobNoMore() {
        // The priority value here is admob,fan, not gad,fan.
        start("netPriority", "admob,fan", "gad_nt_home", "gad-home");
        View adView = rootAdChild();
        // The activity's error callback is called directly with null arguments; the view still
        // being the same object afterwards shows that no new gad load replaced it.
        home.onError(null, null);
        idle();
        assertSame(adView, rootAdChild());
    }

    @Test
    public void engineInitRunsTwoSecondsAfterCreate() {
        // before and after bracket the moment the engine start was scheduled, since that happens
        // somewhere inside start.
        long before = SystemClock.uptimeMillis();
        start();
        long after = SystemClock.uptimeMillis();
        QEngine engine = EditorEngine.getInstance().getEngine();
        // This is the param in use before the delayed init, which replaces it with a new one.
        QEngine.Param param = engine.getParam();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Moves the clock to before + 1999 ms. The task was posted no earlier than before, so it
        // is due at before + 2000 or later and has not run; with before 100 and after 130 this
        // idles 1969 ms, up to 2099.
        looper.idleFor(Duration.ofMillis(before + 1999 - after));
        assertSame(param, engine.getParam());
        // Another after - before + 1 ms brings the clock to after + 2000, past the latest possible
        // due time; in the example that is 31 ms, up to 2130.
        looper.idleFor(Duration.ofMillis(after - before + 1));
        assertNotSame(param, engine.getParam());
        // The path is registered under the id parsed from its own file name, which shows
        // addTemplates ran as part of the delayed init.
        assertEquals("assets_android://jallarix/imageeffect/0x04000000000000E0.xyt",
                engine.getTemplatePath(0x04000000000000E0L));
    }

    @Test
    public void onlyTheRateFlag102ShowsTheRateDialogOnResume() {
        AppPreferencesSetting settings = AppPreferencesSetting.getInstance();
        // Flag 101 must show no dialog, even on the resume that setup runs.
        settings.setAppSettingInt("key_show_rate_dialog_flag", 101);
        start();
        assertNull(ShadowAlertDialog.getLatestDialog());

        // Changing the flag and then resuming is enough for the dialog to appear, so the flag is
        // checked on resume, not only at create.
        settings.setAppSettingInt("key_show_rate_dialog_flag", 102);
        resume();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.studio_rate_message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void backShowsTheExitDialogAndKeepsTheScreen() {
        start();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
        // The back press alone does not finish the activity.
        assertFalse(home.isFinishing());
    }

    private boolean eventLogged(String event) {
        // An event logged without values prints as its name followed by " {}", the text of an
        // empty map.
        return ShadowLog.getLogsForTag("AppAnalytics").stream().anyMatch(log -> log.msg.equals(event + " {}"));
    }

    @Test
    public void result1100WithAnEventReachesHandleEventAndAnEmptyOneDoesNot() {
        start();
        Intent request = new Intent("invite");
        // Both rounds use request code 1100 and RESULT_OK; only the event extra differs.
        for (String event : new String[] {"", "invite_done"}) {
            home.startActivityForResult(request, 1100);
            // receiveResult matches the request intent started just before, so onActivityResult
            // gets code 1100.
            shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("event", event));
            idle();
        }
        assertTrue(eventLogged("invite_done"));
        // An empty event would log as " {}" alone, so its absence shows the empty case never
        // reaches the event handling.
        assertFalse(eventLogged(""));
    }
}
