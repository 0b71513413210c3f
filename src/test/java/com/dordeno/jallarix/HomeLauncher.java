/*
 * Drives the app's home activity through Robolectric from a single test method and reports what it
 * shows. start() sets up the activity and advances the paused main looper by simulated time. It
 * then passes each shown activity to show(), which prints the view tree through the recursive
 * print() and renders the decor view into a PNG. After the home screen it polls the API client for
 * a value that a background request fills in. An optional clicked view then feeds a loop that
 * drains the application's queue of started intents and builds each in-package activity from its
 * intent; every step shares the app and looper fields.
 */
package com.dordeno.jallarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admatrix.interstitial.MatrixInterstitialAdActivity;
import com.dordeno.jallarix.common.model.TODOParamModel;
import com.jallarix.api.ApiClient;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric: the home screen is built and resumed, the main looper runs
 * past the engine start (2 s), and the screen's view tree is printed and drawn to
 * target/screens/home.png. With -Dclick=&lt;view id name&gt; that view is clicked and each screen it
 * opens is shown the same way; an interstitial ad is closed with back, and the home screen resumes
 * to open the screen the ad guarded. Not a test (surefire's default includes do not match it):
 * run main() (exec:exec@run-app) or mvn test -Dtest=HomeLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeLauncher {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's paused main looper never runs posted work by itself, so any step that needs
     * pending messages or delayed callbacks to run must idle this shadow explicitly.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /**
     * Runs the class through JUnitCore so that the Robolectric runner still builds the sandboxed
     * Android environment; failures print their stack traces to stderr, and the exit status is 0
     * only when every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(HomeLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // window has a laid-out decor view for show() to read.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // idleFor moves the looper clock forward 2500 ms and runs everything due by then, so work
        // delayed by up to 2 s runs, with half a second to spare.
        looper.idleFor(Duration.ofMillis(2500));
        show(home.get(), "home");
        printServerAnswer();

        // The property defaults to empty, and in that case the run ends after the home screen.
        String click = System.getProperty("click", "");
        if (click.isEmpty()) {
            return;
        }
        // getIdentifier looks the name up as an id resource in the app's package and returns 0
        // when there is none; findViewById then yields null, and the exception below reports the
        // name.
        View view = home.get().findViewById(app.getResources().getIdentifier(click, "id", app.getPackageName()));
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + click + " on the home screen");
        }
        System.out.println("\nClick " + click);
        view.performClick();
        // Runs whatever the click posted to the main looper, so any activity it starts is recorded
        // before the queue is read.
        looper.idle();
        Intent next;
        // Records whether home is resumed, so home is paused and stopped only once however many
        // screens follow, and is restarted only after an ad.
        boolean homeInFront = true;
        // getNextStartedActivity removes the intent it returns, so the loop ends only when no
        // started intent remains, including intents started while a screen below is set up or an
        // ad is closed.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("\nStarted " + next + extras(next));
            // Screens of other apps (share, permission requests) are only printed.
            if (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                continue;
            }
            if (homeInFront) {
                home.pause().stop();
                homeInFront = false;
            }
            // The activity class is loaded by name from the intent's component and built with that
            // same intent, so the screen receives the extras the app passed.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            looper.idle();
            // The short class name may be relative, like ".camera.CameraActivity", or fully
            // qualified; the regex removes everything up to the last dot, giving "CameraActivity",
            // which also names the PNG.
            show(screen, next.getComponent().getShortClassName().replaceFirst("^.*\\.", ""));
            if (screen instanceof MatrixInterstitialAdActivity) {
                System.out.println("\nBack closes the ad; the home screen resumes");
                screen.onBackPressed();
                // Home is restarted and resumed so it reacts to its return, and the idle lets it
                // start its next screen, which the following loop pass picks up.
                home.restart().resume();
                homeInFront = true;
                looper.idle();
            }
        }
    }

    private static String extras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            out.append("\n  ").append(key).append(" = ").append(value instanceof TODOParamModel
                    ? "todo " + ((TODOParamModel) value).mTODOCode : value);
        }
        return out.toString();
    }

    /** The social API client asks the server for a device id off the main thread at start. */
    private void printServerAnswer() throws InterruptedException {
        ApiClient client = AppCoreManager.getInstance().getMiscListener().getApiClient();
        // Polls at most 50 times with 100 ms sleeps, so the wait is capped near 5 s, and stops
        // early once the cached value under "e" is non-empty; a null client skips the wait and
        // reports no id.
        for (int i = 0; i < 50 && client != null && TextUtils.isEmpty(client.getCachedValue("e")); i++) {
            Thread.sleep(100);
        }
        String duid = client == null ? null : client.getCachedValue("e");
        System.out.println(TextUtils.isEmpty(duid)
                ? "\nNo device id from the social server (is it running on 127.0.0.1:8642?)"
                : "\nDevice id from the social server: " + duid);
    }

    private void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("\n" + name + ": " + activity.getClass().getName());
        print(root, "  ");

        // The bitmap takes the decor view's laid-out size, so the activity must already have been
        // laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // mkdirs creates target/screens relative to the working directory; its result is ignored
        // because it is false when the directory already exists.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }

    /**
     * Writes one line per view in depth-first order, with each child indented two spaces more than
     * its parent. A line holds the class name, then #entry when the id has one, quoted non-empty
     * text, gone or invisible when not visible, and width x height, for example `  TextView #title
     * "Hi" 300x48`.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                // Ids made at runtime have no resource entry, so getResourceEntryName throws and
                // the numeric id is printed instead.
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        line.append(" ").append(view.getWidth()).append('x').append(view.getHeight());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
