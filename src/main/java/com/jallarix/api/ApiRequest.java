/*
 * Request object for the social server API, filled by callers and read back by whatever sends it.
 * put fills the top-level values, and addParam fills a separate map that getAllValues turns into
 * one JSON string under i. The outcome reaches the callback through notifyResult. Both maps keep
 * insertion order.
 */
package com.jallarix.api;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call to the social server: the top-level values (a is the method name) and the method's
 * own parameters, which travel as the JSON text of i.
 */
public class ApiRequest {

    /**
     * Receives the outcome: subCmd 0 on success, 1 on failure; reqParam is the parsed answer.
     */
    public interface ApiCallback {
        void onResponse(Object aObject, int subCmd, Object reqParam);
    }

    /**
     * A value that goes with the request but is not sent.
     */
    public String extraValue;

    private final Map<String, Object> values = new LinkedHashMap<>();

    private final Map<String, Object> params = new LinkedHashMap<>();

    private String url;

    private String salt;

    private ApiCallback callback;

    public ApiRequest(ApiCallback callback) {
        this.callback = callback;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public void mergeParams(Map<String, Object> map) {
        // This writes into the top-level values, not into the i parameters, and replaces any keys
        // already there.
        values.putAll(map);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setCallback(ApiCallback callback) {
        this.callback = callback;
    }

    public String getMethodName() {
        return (String) values.get("a");
    }

    /**
     * A copy of the values, with i set to the JSON text of the added parameters.
     */
    public Map<String, Object> getAllValues() {
        // Each call builds a fresh copy and a fresh i, so the request can be read more than once.
        // An i added with put is overwritten: addParam("id", 5) gives i = {"id":5}, and with no
        // parameters i is {}.
        Map<String, Object> all = new LinkedHashMap<>(values);
        all.put("i", new JSONObject(params).toString());
        return all;
    }

    public void notifyResult(boolean success, Object result) {
        if (callback != null) {
            // The request itself is passed as aObject; with no callback the result is dropped.
            callback.onResponse(this, success ? 0 : 1, result);
        }
    }
}
