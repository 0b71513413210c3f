package com.dordeno.jallarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.dordeno.jallarix.camera.CameraActivity;
import com.dordeno.jallarix.common.model.TODOParamModel;
import com.dordeno.jallarix.editor.EditorActivity;
import com.dordeno.jallarix.editor.gallery.GalleryActivity;
import com.dordeno.jallarix.interaction.TodoDispatcher;
import com.dordeno.jallarix.router.user.LoginActivity;
import com.dordeno.jallarix.router.user.UserServiceProxy;
import com.dordeno.jallarix.sdk.utils.ProjectSettings;
import com.dordeno.jallarix.sdk.utils.project.ProjectManager;
import com.dordeno.jallarix.services.ProjectScanService;
import com.dordeno.jallarix.template.TemplateCenterActivity;
import com.jallarix.api.ApiClient;
import com.jallarix.api.SdkConfig;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TodoDispatcherTest {
    /**
     * A plain host activity built fresh before every test; every dispatch starts from it, so its
     * shadow's queue of started intents is what run() inspects.
     */
    private Activity activity;
    /**
     * Stays null unless a test calls startPeer(), and tearDown stops it only when it is set.
     */
    private HttpServer peer;
    /** The form of each call the peer received, with its method under "method". */
    private final BlockingQueue<Map<String, String>> calls = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();
        // The misc listener outlives any single test, so its client is cleared to keep a client
        // set by startPeer() in an earlier test from being used here.
        AppCoreManager.getInstance().getMiscListener().apiClient = null;
    }

    @After
    public void tearDown() {
        if (peer != null) {
            // stop(0) closes the server at once, without waiting for exchanges still running.
            peer.stop(0);
        }
    }

    /**
     * Returns the intent the dispatch started, or null when it started none; reading it also
     * removes it, so each call sees only its own start.
     */
    private Intent run(int code, String param) {
        TODOParamModel todo = new TODOParamModel();
        todo.mTODOCode = code;
        todo.mJsonParam = param;
        TodoDispatcher.execute(activity, todo);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static TODOParamModel todoOf(Intent intent) {
        // The dispatcher passes the model on under this key; the cast fails if something of
        // another type is stored there.
        return (TODOParamModel) intent.getSerializableExtra("TODOCODE_PARAM_MODEL");
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void cameraCodesOpenTheCameraInTheirMode() {
        int[][] modes = {{211, 1}, {215, 1}, {208, 2}, {207, 3}, {217, 3}, {210, 4}, {209, 5}, {201, 0}};
        for (int[] mode : modes) {
            Intent intent = run(mode[0], "");
            assertEquals(CameraActivity.class.getName(), className(intent));
            assertEquals(mode[1], intent.getIntExtra(CameraActivity.EXTRA_MODE, -1));
            assertEquals(mode[0], todoOf(intent).mTODOCode);
        }
        TODOParamModel todo = new TODOParamModel();
        todo.mTODOCode = 208;
        Bundle bundle = new Bundle();
        bundle.putString("from", "banner");
        // dispatch carries the given bundle's entries into the started intent as extras, as the
        // "from" check shows.
        TodoDispatcher.dispatch(activity, todo, bundle);
        assertEquals("banner", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
    }

    @Test
    public void galleryCodesOpenTheGalleryWithTheNewGalleryFlag() {
        Intent photos = run(408, "");
        assertEquals(GalleryActivity.class.getName(), className(photos));
        assertEquals(408, todoOf(photos).mTODOCode);
        // With the app_settings preference unset the flag must be false; the default of true here
        // makes a missing extra fail the check.
        assertFalse(photos.getBooleanExtra(GalleryActivity.EXTRA_NEW_GALLERY, true));

        // commit writes synchronously, so the next dispatch already reads the preference as true.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("key_pref_gallery_new_version", true).commit();
        Intent videos = run(401, "");
        assertEquals(401, todoOf(videos).mTODOCode);
        assertTrue(videos.getBooleanExtra(GalleryActivity.EXTRA_NEW_GALLERY, false));
    }

    @Test
    public void templateCodesOpenTheTemplateCenter() {
        Intent category = run(603, "{\"category\":\"sticker\"}");
        assertEquals(TemplateCenterActivity.class.getName(), className(category));
        assertEquals("sticker", category.getStringExtra(TemplateCenterActivity.EXTRA_CATEGORY));
        // The category comes from the JSON key "category"; with an empty parameter no category
        // extra is set.
        Intent all = run(605, "");
        assertEquals(TemplateCenterActivity.class.getName(), className(all));
        assertNull(all.getStringExtra(TemplateCenterActivity.EXTRA_CATEGORY));
    }

    @Test
    public void linksOpenTheUrlTheStoreTheSearchOrFeedback() {
        Intent json = run(902, "{\"url\":\"https://example.com/a\"}");
        assertEquals(Intent.ACTION_VIEW, json.getAction());
        assertEquals("https://example.com/a", json.getDataString());
        // a parameter that is not JSON is the url itself; the other pages follow the same rule
        assertEquals("https://example.com/b", run(1201, "https://example.com/b").getDataString());
        // "{}" is no parameter: without a url nothing is opened
        assertNull(run(910, "{}"));
        // A null parameter is treated the same as a missing url.
        assertNull(run(3001, null));

        // Code 907 builds a store link from the host's package name.
        assertEquals("market://details?id=" + activity.getPackageName(), run(907, "").getDataString());
        Intent search = run(906, "{\"keyword\":\"cats\"}");
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("cats", search.getStringExtra(SearchManager.QUERY));
        Intent feedback = run(908, "");
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // With no id in the parameter the subject ends in #0, the same default that 21001 uses
        // below.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("#0"));
        Intent settings = run(120, "");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void feedbackCarriesTheIdOrZeroForBadJson() {
        Intent feedback = run(21001, "{\"id\":42}");
        // The mailto address comes from the feedback_email string resource.
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), feedback.getDataString());
        assertTrue(feedback.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("#42"));
        // A parameter that does not parse falls back to id 0 instead of throwing.
        assertTrue(run(21001, "not json").getStringExtra(Intent.EXTRA_SUBJECT).endsWith("#0"));
    }

    @Test
    public void pipProjectNeedsScannedProjects() throws Exception {
        // Resetting the private static singleton through reflection drops any projects scanned by
        // an earlier test, so code 409 finds none and starts nothing.
        Field instance = ProjectManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertNull(run(409, ""));
        assertFalse(activity.getIntent().hasExtra("new_prj"));

        // Scanning fills ProjectManager's list, after which code 409 opens the editor on the first
        // project.
        ProjectScanService.scanProjects(activity);
        Intent designer = run(409, "{}");
        assertEquals(EditorActivity.class.getName(), className(designer));
        // The dispatcher marks the host's own intent with new_prj=1 and selects project 0, whose
        // path becomes ProjectSettings.projectPath.
        assertEquals(1, activity.getIntent().getIntExtra("new_prj", 0));
        ProjectManager manager = ProjectManager.getInstance();
        assertEquals(0, manager.currentProjectIndex);
        assertEquals(manager.getProjects().get(0).getPath(), ProjectSettings.projectPath);
        assertTrue(manager.getProjects().get(0).isFile());
    }

    @Test
    public void todoTitles() {
        assertEquals("音乐镜头", TodoDispatcher.getTodoTitle(207));
        // An unknown code falls back to its decimal string.
        assertEquals("12345", TodoDispatcher.getTodoTitle(12345));
    }

    @Test
    public void followNeedsASignedInUser() throws Exception {
        // With no user signed in, follow opens the sign-in screen instead of sending a request.
        assertEquals(LoginActivity.class.getName(), className(run(10003, "{\"userid\":\"u42\"}")));

        startPeer();
        signIn("ann");
        assertTrue(UserServiceProxy.isLogin());
        // Sign-in makes two calls to the peer in this order; taking both here leaves only the
        // follow call in the queue for followed().
        assertEquals("aa2", calls.take().get("method"));
        assertEquals("ac", calls.take().get("method"));

        // Once signed in, follow starts no activity and sends the user id to the peer instead.
        assertNull(run(10003, "{\"userid\":\"u42\"}"));
        assertEquals("u42", followed());
        run(10003, "{bad");
        // JSON that does not parse still sends a follow call, with an empty user id.
        assertEquals("", followed());
    }

    @Test
    public void signInRefusesAnEmptyName() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clicking with the name field left empty shows a toast and keeps the screen open.
        login.findViewById(R.id.login_sign_in).performClick();
        assertEquals(activity.getString(R.string.login_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** Signs in through the sign-in screen and waits until it closes. */
    private void signIn(String name) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        login.findViewById(R.id.login_sign_in).performClick();
        // Alternates a 20 ms sleep with idling the main looper, so work finished on another thread
        // and posted back can run; it gives up after 250 rounds, about 5 s.
        for (int i = 0; i < 250 && !login.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(login.isFinishing());
    }

    /** The user id of the next follow request the peer received. */
    private String followed() throws Exception {
        // poll waits at most 5 s and returns null if no call arrives.
        Map<String, String> call = calls.poll(5, TimeUnit.SECONDS);
        assertEquals("uf", call.get("method"));
        // The follow call sends its data as the form field i, a JSON object whose key a holds the
        // followed user id.
        return new JSONObject(call.get("i")).getString("a");
    }

    /**
     * A social server on 127.0.0.1 that answers the sign-in calls, and the app's ApiClient
     * pointed at it.
     */
    private void startPeer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL; a backlog of 0 uses the system default.
        peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Decodes the url-encoded form body into a map; a pair without = gets an empty value,
            // and an empty body yields a single empty key.
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String path = exchange.getRequestURI().getPath();
            // The last path segment names the call; a path ending in /ac is recorded as ac.
            form.put("method", path.substring(path.lastIndexOf('/') + 1));
            calls.add(form);
            // Only aa2 and ac get specific bodies; every other call, including follow, gets an
            // empty JSON object.
            String answer = "aa2".equals(form.get("method")) ? "{\"a\":\"7\"}"
                    : "ac".equals(form.get("method")) ? "{\"a\":{\"a\":\"token\"}}" : "{}";
            // The length passed is a character count, which equals the byte count only because
            // every answer is ASCII.
            exchange.sendResponseHeaders(200, answer.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.getBytes(StandardCharsets.UTF_8));
            }
        });
        peer.start();
        String base = "http://127.0.0.1:" + peer.getAddress().getPort();
        Map<String, String> urls = new HashMap<>();
        urls.put("a", base + "/a");
        urls.put("u", base + "/u");
        // Both keys of the social URL map point at this server, so every call the client makes
        // arrives here.
        SdkConfig.setSocialURLMap(urls);
        AppCoreManager.getInstance().getMiscListener().apiClient = new ApiClient(null);
    }
}
