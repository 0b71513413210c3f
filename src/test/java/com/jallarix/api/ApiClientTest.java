/*
 * Tests ApiClient's request building and response handling against a local HttpServer. The server
 * records every request in a queue and answers from reply and status maps keyed by the last path
 * segment. SdkConfig is static, so setUp resets it each time: the endpoint keys point at the
 * server, and the app key, secret, product id and app id are fixed. ApiClient calls block, so
 * run() executes them on one worker thread with a timeout, while sent() takes the decoded fields
 * of the next recorded request.
 */
package com.jallarix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Bundle;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * ApiClient against an HTTP peer on 127.0.0.1; its blocking calls run on a worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** One request the peer received. */
    private static class Call {
        String method;
        String path;
        Headers headers;
        /**
         * Decoded form or query fields, kept in the order they were received.
         */
        Map<String, String> values;
    }

    /**
     * The server's handler thread adds to this queue and the test thread takes from it, so a test
     * can wait for a request that arrives after the client call returns.
     */
    private final BlockingQueue<Call> calls = new LinkedBlockingQueue<>();
    /**
     * Response bodies keyed by the last path segment, such as "dd" for "/d/dd"; a missing key
     * answers "{}".
     */
    private final Map<String, String> replies = new HashMap<>();
    /**
     * Status codes keyed the same way; a missing key answers 200.
     */
    private final Map<String, Integer> statuses = new HashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private HttpServer server;
    /**
     * Base URLs per endpoint key, given to SdkConfig; resultRules changes entries of this map
     * after setUp and expects the client to use the new values.
     */
    private final Map<String, String> urls = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Call call = new Call();
            call.method = exchange.getRequestMethod();
            call.path = exchange.getRequestURI().getPath();
            call.headers = exchange.getRequestHeaders();
            // POST fields come from the body and all other methods from the raw query, so parse
            // decodes both the same way.
            call.values = parse("POST".equals(call.method)
                    ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    : exchange.getRequestURI().getRawQuery());
            calls.add(call);
            // The last path segment picks the reply: "/s/sd" gives "sd".
            String name = call.path.substring(call.path.lastIndexOf('/') + 1);
            byte[] body = replies.getOrDefault(name, "{}").getBytes(StandardCharsets.UTF_8);
            // The declared length is the exact body size, so the client reads a fixed-length
            // response.
            exchange.sendResponseHeaders(statuses.getOrDefault(name, 200), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Each key maps to base + "/" + key, so a request to "/s/sd" means key s with endpoint sd.
        for (String key : new String[]{"a", "d", "s", "push"}) {
            urls.put(key, base + "/" + key);
        }
        SdkConfig.setSocialURLMap(urls);
        SdkConfig.setAppKey("key1");
        SdkConfig.setAppSecret("secret1");
        SdkConfig.setProductId("7");
        SdkConfig.setJallaRixID("app1");
        // Null country, language and context form the baseline, and individual tests set them
        // where they matter.
        SdkConfig.setCountryCode(null);
        SdkConfig.setLanguageCode(null);
        SdkConfig.setAppContext(null);
    }

    @After
    public void tearDown() {
        server.stop(0);
        worker.shutdownNow();
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        // A request without a query string reaches here as null and gives an empty map.
        for (String pair : text == null ? new String[0] : text.split("&")) {
            // The split happens at the first '=' only, so a value may itself contain '='.
            String[] kv = pair.split("=", 2);
            // each field once
            assertNull(values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    URLDecoder.decode(kv[1], StandardCharsets.UTF_8)));
        }
        return values;
    }

    private <T> T run(Callable<T> call) throws Exception {
        // Waits up to 20 seconds; a timeout, or an exception thrown by the call, fails the test.
        return worker.submit(call).get(20, TimeUnit.SECONDS);
    }

    private Map<String, String> sent() throws Exception {
        // If no request arrives within 5 seconds, poll returns null and reading values throws,
        // which fails the test.
        return calls.poll(5, TimeUnit.SECONDS).values;
    }

    @Test
    public void deviceRegistration() throws Exception {
        ApiClient client = new ApiClient(null);
        replies.put("dd", "{\"a\":\"DUID1\"}");
        replies.put("dg", "{\"a\":{\"a\":\"DH1\"}}");

        // Status 0 stores the reply's "a" value under cache key "e", and the request's "i" field
        // carries the app id as JSON.
        assertEquals(0, run(client::requestDuid).getStatus());
        assertEquals("DUID1", client.getCachedValue("e"));
        assertEquals("{\"a\":\"app1\"}", sent().get("i"));
        // With a DUID already cached, a second request sends nothing.
        run(client::requestDuid);
        assertTrue(calls.isEmpty());

        replies.put("dg", "{\"a\":\"DH0\"}");
        // A reply whose "a" is a string instead of an object holding "a" gives status 1 and leaves
        // the device not ready.
        assertEquals(1, run(client::requestDeviceHash).getStatus());
        assertFalse(client.isDeviceReady());
        // The failed request is drained from the queue so the next sent() sees the retry.
        sent();
        replies.put("dg", "{\"a\":{\"a\":\"DH1\"}}");
        run(client::requestDeviceHash);
        assertEquals("DH1", client.getCachedValue("device_h"));
        assertTrue(client.isDeviceReady());
        // The "a" form field names the endpoint, here "dg".
        assertEquals("dg", sent().get("a"));

        // Without an app context, reportDeviceInfo sends nothing at all.
        run(client::reportDeviceInfo);
        assertTrue(calls.isEmpty());

        // no permission granted: those values are empty
        SdkConfig.setAppContext(RuntimeEnvironment.getApplication());
        run(client::reportDeviceInfo);
        Map<String, String> form = sent();
        assertEquals("de", form.get("a"));
        // The device hash cached under "device_h" is sent as field "h".
        assertEquals("DH1", form.get("h"));
        // Field "i" holds the device info as JSON: "b" is the platform name and "g" is the model.
        JSONObject i = new JSONObject(form.get("i"));
        assertEquals("Android", i.get("b"));
        assertEquals(Build.MODEL, i.get("g"));
        for (String key : new String[]{"e", "f", "h", "i"}) {
            assertEquals("", i.get(key));
        }
    }

    @Test
    public void postSendsSignedForm() throws Exception {
        SdkConfig.setCountryCode("NO");
        ApiClient client = new ApiClient(null);
        // Cache key "e" holds the DUID, which is sent as the duid security header.
        client.setCachedValue("e", "DUID1");
        // Field "l" is a timestamp in seconds, so it must fall between the values taken before and
        // after the call.
        long before = System.currentTimeMillis() / 1000;
        run(() -> client.reportSessionDuration(42));
        Call call = calls.take();
        Map<String, String> form = call.values;
        assertEquals("POST", call.method);
        assertEquals("/s/sd", call.path);
        assertEquals("sd", form.get("a"));
        assertEquals("key1", form.get("c"));
        assertEquals("{\"a\":\"42\"}", form.get("i"));
        long l = Long.parseLong(form.get("l"));
        assertTrue(l >= before && l <= System.currentTimeMillis() / 1000);
        // Signature "j" is recomputed from the method, path, "i" and "l"; a client built with null
        // extras signs with an empty salt.
        assertEquals(RequestSigner.sign("POST", "/s/sd", form.get("i"), form.get("l"), ""),
                form.get("j"));
        // Field "m" and the productId header both carry the configured product id.
        assertEquals("7", form.get("m"));
        assertEquals("NO", form.get("n"));
        assertEquals("DUID1", call.headers.getFirst("X-Jallarix-Security-duid"));
        assertEquals("NO", call.headers.getFirst("X-Jallarix-Security-countryCode"));
        assertEquals("7", call.headers.getFirst("X-Jallarix-Security-productId"));
        // No auid header is sent while cache key "f" is unset.
        assertFalse(call.headers.containsKey("X-Jallarix-Security-auid"));

        SdkConfig.setCountryCode(null);
        // An empty DUID counts as absent, so the duid header is dropped; "f" then becomes the auid
        // header, and a null country drops both field "n" and its header.
        client.setCachedValue("e", "");
        client.setCachedValue("f", "U1");
        run(client::requestPrivacyPolicy);
        call = calls.take();
        assertFalse(call.values.containsKey("n"));
        assertFalse(call.headers.containsKey("X-Jallarix-Security-duid"));
        assertFalse(call.headers.containsKey("X-Jallarix-Security-countryCode"));
        assertEquals("U1", call.headers.getFirst("X-Jallarix-Security-auid"));
    }

    @Test
    public void getSendsOnlyMappedKeys() throws Exception {
        ApiClient client = new ApiClient(null);
        // GET requests use long parameter names instead of the one-letter POST fields, and send
        // exactly these five in this order; parse's LinkedHashMap keeps the query order so the key
        // order can be checked.
        run(() -> client.reportShareTrigger("x", "y"));
        Call call = calls.take();
        assertEquals("GET", call.method);
        assertEquals("/s/st", call.path);
        assertEquals(Arrays.asList("requestMethod", "serverVer", "appKey", "requestParam",
                "productId"), new ArrayList<>(call.values.keySet()));
        assertEquals("st", call.values.get("requestMethod"));
        assertEquals("{\"a\":\"x\",\"b\":\"y\"}", call.values.get("requestParam"));
    }

    /**
     * Sets the status and body for the "sd" endpoint, then returns the callback of a fresh
     * client's session report.
     */
    private ResponseCallback answer(int status, String body) throws Exception {
        statuses.put("sd", status);
        replies.put("sd", body);
        ApiClient client = new ApiClient(null);
        return run(() -> client.reportSessionDuration(1));
    }

    @Test
    public void resultRules() throws Exception {
        // A JSON object under 200 gives status 0 and that object as the result; a JSON array gives
        // a JSONArray.
        ResponseCallback callback = answer(200, "{\"x\":1}");
        assertEquals(0, callback.getStatus());
        assertEquals(1, ((JSONObject) callback.getResult()).getInt("x"));
        assertEquals(2, ((JSONArray) answer(200, "[1,2]").getResult()).length());
        // A bare JSON number still gives status 0 but a null result.
        callback = answer(200, "1");
        assertEquals(0, callback.getStatus());
        assertNull(callback.getResult());
        // Non-JSON text under 200 gives status 0 with an errCode 9999 object whose errMsg is the
        // raw body.
        callback = answer(200, "plain");
        assertEquals(0, callback.getStatus());
        assertEquals(9999, ((JSONObject) callback.getResult()).getInt("errCode"));
        assertEquals("plain", ((JSONObject) callback.getResult()).getString("errMsg"));
        // A 404 gives status 1 with errCode set to the HTTP status and errMsg set to the body.
        callback = answer(404, "missing");
        assertEquals(1, callback.getStatus());
        assertEquals(404, ((JSONObject) callback.getResult()).getInt("errCode"));
        assertEquals("missing", ((JSONObject) callback.getResult()).getString("errMsg"));

        // no answer: a port that nothing listens on gives no status code
        int closedPort;
        // Binding a socket and then closing it gives a port number that nothing listens on
        // afterwards.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        urls.put("s", "http://127.0.0.1:" + closedPort + "/s");
        callback = answer(200, "{}");
        // A failed connection gives status 1 and errCode 9980.
        assertEquals(1, callback.getStatus());
        assertEquals(9980, ((JSONObject) callback.getResult()).getInt("errCode"));

        // Removing "s" leaves the session endpoint with no base URL; that gives errCode 9913
        // without any request being sent.
        urls.remove("s");
        // The queue is emptied first, so the final isEmpty check covers only this call.
        calls.clear();
        callback = answer(200, "{}");
        assertEquals(1, callback.getStatus());
        assertEquals(9913, ((JSONObject) callback.getResult()).getInt("errCode"));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void authChoosesUserOrDeviceParams() throws Exception {
        replies.put("dg", "{\"a\":{\"a\":\"DH1\"}}");
        replies.put("aa2", "{\"a\":\"U1\"}");
        replies.put("ac", "{\"a\":{\"a\":\"T1\"}}");
        ApiClient client = new ApiClient(null);
        // The device hash is fetched first so DH1 is cached as the fallback value of field "h".
        run(client::requestDeviceHash);
        calls.clear();

        // The auth token call goes to endpoint "aa2", sends the device hash in "h", and caches the
        // returned user id under "f".
        run(() -> client.requestAuthToken("phone", "bob", null, null, null, null, null, null));
        Map<String, String> form = sent();
        assertEquals("aa2", form.get("a"));
        assertEquals("DH1", form.get("h"));
        assertEquals("{\"a\":\"phone\",\"b\":\"bob\"}", form.get("i"));
        assertEquals("U1", client.getCachedValue("f"));
        // A cached user id alone changes nothing: later requests still send the device hash in "h"
        // and no "f" field.
        run(() -> client.reportSessionDuration(1));
        form = sent();
        assertEquals("DH1", form.get("h"));
        assertFalse(form.containsKey("f"));

        // A 500 from "ac" gives status 1, leaves the token in "h" empty and keeps loginType from
        // the earlier call.
        statuses.put("ac", 500);
        assertEquals(1, run(() -> client.requestLogin("mail", "ann", null, null)).getStatus());
        assertEquals("", client.getCachedValue("h"));
        assertEquals("phone", client.loginType);
        statuses.remove("ac");
        // A 200 reply whose "a" object lacks a token also fails and leaves the token empty.
        replies.put("ac", "{\"a\":{}}");
        assertEquals(1, run(() -> client.requestLogin("mail", "ann", null, null)).getStatus());
        assertEquals("", client.getCachedValue("h"));
        replies.put("ac", "{\"a\":{\"a\":\"T1\"}}");
        calls.clear();
        // A successful login sends the user id as "f", caches token T1 under "h", and records the
        // login type and name.
        assertEquals(0, run(() -> client.requestLogin("mail", "ann", "acc", null)).getStatus());
        assertEquals("U1", sent().get("f"));
        assertEquals("T1", client.getCachedValue("h"));
        assertEquals("mail", client.loginType);
        assertEquals("ann", client.loginName);

        // Once a token is cached, "h" carries the token instead of the device hash, and "f"
        // carries the user id.
        run(() -> client.reportSessionDuration(1));
        form = sent();
        assertEquals("T1", form.get("h"));
        assertEquals("U1", form.get("f"));

        // Logout goes to endpoint "ad" and clears the token to null, so requests fall back to the
        // device hash.
        run(() -> client.requestLogout("x", "acc"));
        assertEquals("ad", sent().get("a"));
        assertNull(client.getCachedValue("h"));
        run(() -> client.reportSessionDuration(1));
        assertEquals("DH1", sent().get("h"));
    }

    @Test
    public void saltAndLanguageRules() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("salt", "s1");
        extras.putString("x", "y");
        // The constructor removes "salt" from the caller's own Bundle and keeps it as the signing
        // salt; the other extras are added to every form.
        ApiClient client = new ApiClient(extras);
        assertFalse(extras.containsKey("salt"));
        run(() -> client.reportSessionDuration(1));
        Map<String, String> form = sent();
        assertEquals("y", form.get("x"));
        assertFalse(form.containsKey("salt"));
        // The signature uses "s1" as its salt, so it differs from the unsalted one for the same
        // fields.
        assertEquals(RequestSigner.sign("POST", "/s/sd", form.get("i"), form.get("l"), "s1"),
                form.get("j"));

        // extras without a salt leave it null
        Bundle noSalt = new Bundle();
        noSalt.putString("x", "y");
        ApiClient unsalted = new ApiClient(noSalt);
        run(() -> unsalted.reportSessionDuration(1));
        form = sent();
        assertEquals(RequestSigner.sign("POST", "/s/sd", form.get("i"), form.get("l"), null),
                form.get("j"));

        // The language is cut to language_country: "zh_CN_#Hans" is sent as "zh_CN" in the "a"
        // field of "i", while "en_US" passes through unchanged.
        SdkConfig.setLanguageCode("zh_CN_#Hans");
        run(() -> client.requestTagList("b", "c", "d", "e", "f"));
        assertEquals("zh_CN", new JSONObject(sent().get("i")).get("a"));
        SdkConfig.setLanguageCode("en_US");
        run(() -> client.requestTagList("b", "c", "d", "e", "f"));
        assertEquals("en_US", new JSONObject(sent().get("i")).get("a"));
    }
}
