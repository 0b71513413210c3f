/*
 * Sends one HTTP request and wraps its body in an HttpResult; I/O failures are returned, not
 * thrown. The Map overload turns a parameter map into name-value pairs and passes them to the List
 * overload. That overload form-encodes them, opens an HttpURLConnection, writes the body for a
 * POST, reads the answer in the chosen charset and always disconnects. Transport errors and
 * non-2xx statuses both come back unsuccessful, told apart by errorCode.
 */
package com.jallarix.api.net.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Blocking HTTP calls over HttpURLConnection. Never call it on the main thread.
 */
public class HttpRequester {

    /**
     * A GET with the map as query (null values left out), or a POST with it as form body.
     */
    public static HttpResult execute(int method, String url, Map<String, Object> headers,
                                     Map<String, Object> params, int connectTimeout,
                                     int socketTimeout, String charset) {
        List<NameValuePair> pairs = new ArrayList<>();
        // params must not be null, and the map's iteration order becomes the order of the pairs in
        // the query or body.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are skipped here; other values go through toString, so an Integer 5 is
            // sent as 5.
            if (entry.getValue() != null) {
                pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue().toString()));
            }
        }
        return execute(method, url, headers, pairs, connectTimeout, socketTimeout, charset);
    }

    /**
     * Sends the pairs as the query of a GET (method 0) or as the form body of a POST (method 1;
     * a null value is sent empty), with the headers (null values left out) and the timeouts in
     * milliseconds. charset encodes the pairs and decodes the answer; null means UTF-8.
     */
    public static HttpResult execute(int method, String url, Map<String, Object> headers,
                                     List<NameValuePair> params, int connectTimeout,
                                     int socketTimeout, String charset) {
        // An unknown charset name makes URLEncoder throw UnsupportedEncodingException, which is an
        // IOException, so it ends as a failed result.
        String encoding = charset == null ? "UTF-8" : charset;
        HttpURLConnection connection = null;
        try {
            String form = encode(params, encoding);
            boolean post = method == 1;
            // Any method other than 1 is sent as a GET. Example: a base URL with a=1 and b="x y"
            // becomes base?a=1&b=x+y, and with no pairs the URL is left unchanged.
            String target = post || form.isEmpty() ? url : url + "?" + form;
            // A malformed URL throws MalformedURLException, also an IOException, so it too becomes
            // a failed result.
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(socketTimeout);
            if (headers != null) {
                for (Map.Entry<String, Object> header : headers.entrySet()) {
                    if (header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue().toString());
                    }
                }
            }
            if (post) {
                // The body bytes are built before streaming so setFixedLengthStreamingMode can
                // announce their exact length.
                byte[] body = form.getBytes(encoding);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Set after the caller's headers, so it replaces any Content-Type they passed.
                connection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=" + encoding);
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            // Example: 204 counts as success while 304 and 404 do not; for the latter the status
            // text, such as 404, becomes the errorCode.
            boolean success = status >= 200 && status < 300;
            // getErrorStream gives null when the server sent no error body, and that case is read
            // as an empty response.
            InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
            String response = in == null ? "" : read(in, encoding);
            return new HttpResult(success, response, success ? "" : String.valueOf(status));
        } catch (IOException e) {
            // The response carries the exception's class and message, and the empty errorCode
            // separates a transport failure from an HTTP error status.
            return new HttpResult(false, e.toString(), "");
        } finally {
            if (connection != null) {
                // Runs on success, on an error status and on an exception alike.
                connection.disconnect();
            }
        }
    }

    private static String encode(List<NameValuePair> pairs, String encoding) throws IOException {
        StringBuilder form = new StringBuilder();
        for (NameValuePair pair : pairs) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Name and value are encoded separately, so the pair (q, "a&b") becomes q=a%26b, and a
            // null value gives q= with nothing after it.
            form.append(URLEncoder.encode(pair.getName(), encoding)).append('=')
                    .append(pair.getValue() == null ? "" : URLEncoder.encode(pair.getValue(), encoding));
        }
        return form.toString();
    }

    private static String read(InputStream in, String encoding) throws IOException {
        // try-with-resources closes the connection's stream once it has been read.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded only at the end, so a multi-byte character split across two
            // 4096-byte reads still decodes correctly.
            return out.toString(encoding);
        }
    }
}
