package com.jallarix.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.dordeno.jallarix.common.DeviceInfo;
import com.jallarix.api.error.ErrorCode;
import com.jallarix.api.net.http.HttpRequester;
import com.jallarix.api.net.http.HttpResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no locks: stateFlags and the three maps are read and written without synchronization,
 * including from the anonymous callbacks below, so callers that share one instance across threads
 * must serialize their calls.
 */
public class ApiClient {

    /**
     * Written by requestAuthToken before its request is sent, and by requestLogin's callback only
     * after a usable reply; nothing in this class reads them back.
     */
    String loginType;

    String loginName;

    /**
     * Base fields for every request made through newDefaultRequest. The constructor seeds the keys
     * a to l, Bundle extras are added after them, and setCachedValue later writes e here; the
     * LinkedHashMap keeps that insertion order.
     */
    HashMap<String, Object> commonParams = new LinkedHashMap<String, Object>();

    /**
     * Holds only f and h. Both start as "" rather than absent, so isUserReady stays false until
     * each is non-empty, and a null store through setCachedValue removes the key instead of
     * keeping a null.
     */
    HashMap<String, Object> userParams = new LinkedHashMap<String, Object>();

    /**
     * Holds only key h, filled by setCachedValue("device_h", ...). Because userParams also uses
     * the key h, whichever of the two maps a call merges decides which h value the request
     * carries.
     */
    HashMap<String, Object> deviceParams = new LinkedHashMap<String, Object>();

    /**
     * When true, both executePost and executeGet add "/" and the method name to the base URL
     * before sending, so the signed path in executePost includes the method name.
     */
    private boolean appendMethodName = true;

    /**
     * Copied into each request by newRequest and passed to RequestSigner.sign in executePost; only
     * the constructor assigns it.
     */
    private String salt = "";

    /**
     * Bit set with one "fetch running" bit and one "value cached" bit per identity value. Example:
     * it starts at 0, requestDuid sets it to 1, and a usable DUID reply clears bit 1 and sets bit
     * 2, leaving 2.
     */
    int stateFlags = 0;

    /**
     * The masks come in adjacent pairs, running bit first and cached bit second: DUID uses 1 and
     * 2, device hash 4 and 8, F 16 and 32, H 64 and 128, so no two masks overlap.
     */
    private static final int FLAG_GETTING_DUID_MASK = 1;

    private static final int FLAG_DUID_READY_MASK = 1 << 1;

    private static final int FLAG_GETTING_DEVICE_H_MASK = 1 << 2;

    private static final int FLAG_DEVICE_H_READY_MASK = 1 << 3;

    /**
     * requestAuthToken sets this and its callback clears it; setCachedValue("f", ...) clears it
     * too, whatever the value.
     */
    private static final int FLAG_GETTING_F_MASK = 1 << 4;

    private static final int FLAG_F_READY_MASK = 1 << 5;

    /**
     * requestLogin sets this bit; its callback or any setCachedValue("h", ...) clears it.
     */
    private static final int FLAG_GETTING_H_MASK = 1 << 6;

    private static final int FLAG_H_READY_MASK = 1 << 7;

    /**
     * The key h in both userParams and deviceParams. setCachedValue and getCachedValue map the
     * outside name device_h onto this key for deviceParams, while the name h itself routes to
     * userParams.
     */
    private static final String PARAM_KEY_DEVICE_H = "h";

    /**
     * Seeds the three maps, then applies the Bundle and the SetMethodName setting. Extras are
     * copied after the defaults, so an extra whose key matches a default, such as b, replaces the
     * default value in commonParams.
     */
    public ApiClient(Bundle extras) {
        // App Parameters
        commonParams.put("a", "");
        commonParams.put("b", "1.0");
        // AppKey and AppSecret are read once here; later changes to those settings do not reach an
        // existing instance.
        commonParams.put("c", SdkConfig.getParameter("AppKey"));
        commonParams.put("d",
                SdkConfig.getParameter("AppSecret"));
        // e starts empty and is filled by setCachedValue("e", ...) after requestDuid succeeds;
        // only once it is non-empty do requests get the duid header.
        commonParams.put("e", "");

        // XYSignature - i=params, j=signature, l=timestamp
        commonParams.put("i", "");
        commonParams.put("j", "");
        // Sent with every request as part of commonParams; nothing in this class changes it after
        // construction.
        commonParams.put("k", "3.0.0");

        // executePost overwrites l with the current epoch seconds before each POST; executeGet
        // never sets it.
        commonParams.put("l", "");

        // User Parameters
        userParams.put("f", "");
        // Seeding f with "" makes getCachedValue("f") return "" rather than null before any token
        // arrives; requestLogin only returns early on null, so this difference lets it send a
        // request before requestAuthToken has succeeded.
        userParams.put("h", "");

        // A null or empty Bundle leaves every default in place and the salt at "".
        if (null != extras && !extras.isEmpty()) {
            // Bundle.getString returns null when there is no salt entry, so salt becomes null in
            // that case rather than "".
            salt = extras.getString("salt");
            // The salt entry is removed from the caller's own Bundle before the copy loop, so it
            // never lands in commonParams, and the caller's Bundle no longer holds it afterwards.
            extras.remove("salt");
            for (String key : extras.keySet()) {
                // String.valueOf turns a stored 5 into "5" and a null entry into the text "null",
                // so commonParams only receives String values from extras, which the String casts
                // in getCachedValue rely on.
                String value = String.valueOf(extras.get(key));
                commonParams.put(key, value);
            }
        }

        // Seeded with "" under h so that a call merging deviceParams before any device hash
        // arrives still sends an h field, empty.
        deviceParams.put(PARAM_KEY_DEVICE_H, "");

        // apply path setting
        try {
            // Any value that is not a Boolean, including none at all, leaves appendMethodName at
            // its default of true.
            Object objSetMethodName = SdkConfig.getObjectParameter("SetMethodName");
            if (objSetMethodName instanceof Boolean) {
                appendMethodName = (Boolean) objSetMethodName;
            }
        } catch (Throwable throwable) {
            // A failure while reading the setting is printed and otherwise ignored; construction
            // still completes with the default.
            throwable.printStackTrace();
        }
    }

    /**
     * Sends one signed POST and delivers the outcome through the request's notifyResult. It blocks
     * until HttpRequester.execute returns. It returns false only when the URL is empty; HTTP and
     * parse failures still return true after notifyResult, so the result says whether a call was
     * attempted, not whether it succeeded.
     */
    private boolean executePost(ApiRequest apiRequest) {
        boolean state = false;

        String server_url = apiRequest.getUrl();
        String method_name = apiRequest.getMethodName();

        // Integer division drops the milliseconds, for example 12,345,678 ms gives 12345. The
        // value is stored under l before getAllValues is read, so the signing step below uses this
        // same timestamp.
        long apiTimestamp = System.currentTimeMillis() / 1000;
        apiRequest.put("l", apiTimestamp + "");

        // The key list logged next is taken after l has been set, so l always appears in it.
        Map<String, Object> allValues = apiRequest.getAllValues();
        if (allValues != null) {
            // only the keys, the values hold the app secret and tokens
            SdkConfig.log("JallaRix", "[XY-SDK]" + allValues.keySet().toString());
        }

        // A null or empty URL, which getApiUrl returns for an unmapped key, ends the call here:
        // the callback gets state false and an object with code9913's code and description, and no
        // HTTP call is made.
        if (TextUtils.isEmpty(server_url)) {
            SdkConfig.log("JallaRix", "[XY-SDK]:" + ErrorCode.code9913.getDesc());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errCode", ErrorCode.code9913.getCode());
                jsonObject.put("errMsg", ErrorCode.code9913.getDesc());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiRequest.notifyResult(false, jsonObject);
            return false;
        }

        List<NameValuePair> formList = new ArrayList<NameValuePair>();

        if (allValues != null) {
            // Any j already in the map is dropped first, so the form carries only the signature
            // computed below, added once after the other fields.
            allValues.remove("j");
            for (Map.Entry<String, Object> entry : allValues.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Entries with an empty key are skipped; values are sent as toString text, so an
                // Integer 3 becomes "3" and an empty string is still sent as an empty field.
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                // Null values are dropped rather than sent as text, which is how
                // requestAuthToken's h disappears when no device hash is cached.
                if (value == null) {
                    continue;
                }
                formList.add(new BasicNameValuePair(key, value.toString()));
            }
        }

        HttpResult resp = null;

        long start = System.currentTimeMillis();
        SdkConfig.log("JallaRix", "[XY-SDK]" + "Before execute API[" + method_name + "]");

        // Example: a base URL whose path is /x and the method name dd give a path of /x/dd, which
        // is also the path signed below.
        if (appendMethodName) {
            server_url = server_url + "/" + method_name;
        }

        // Both settings are read per call, so a change to CountryCode or ProductId takes effect on
        // the next request.
        String countryCode = SdkConfig.getParameter("CountryCode");
        String productId = SdkConfig.getParameter("ProductId");

        String sig = null;
        try {
            // Only the URL path is signed, not the host or query. The i and l values are read back
            // from the request map, so the signature covers the timestamp set at the start of this
            // method. If the URL cannot be parsed, the catch skips j, m and n, but the request
            // below is still sent.
            String path = new URL(server_url).getPath();
            sig = RequestSigner.sign("POST", path, (String) allValues.get("i"),
                    (String) allValues.get("l"), salt);

            // The signature is appended after all other form fields.
            formList.add(new BasicNameValuePair("j", sig));

            // m is added whenever signing succeeded, even if productId is null; n only when
            // countryCode is non-empty.
            formList.add(new BasicNameValuePair("m", productId));
            if (!TextUtils.isEmpty(countryCode)) {
                formList.add(new BasicNameValuePair("n", countryCode));
            }
            //其余的参数放到header中
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        // Headers carry countryCode only when non-empty, productId on every call, and e and f only
        // when non-empty; the casts to CharSequence require those map values to be Strings.
        Map<String, Object> headers = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(countryCode)) {
            headers.put("X-Jallarix-Security-countryCode", countryCode);
        }
        headers.put("X-Jallarix-Security-productId", productId);
        if (!TextUtils.isEmpty((CharSequence) allValues.get("e"))) {
            headers.put("X-Jallarix-Security-duid", allValues.get("e"));
        }
        if (!TextUtils.isEmpty((CharSequence) allValues.get("f"))) {
            headers.put("X-Jallarix-Security-auid", allValues.get("f"));
        }
        // 1 = POST
        resp = HttpRequester.execute(1, server_url, headers, formList,
                SdkConfig.getConnectionTimeout(), SdkConfig.getSocketTimeout(), null);

        // Logged cost covers the network call only; the timer is restarted below to measure
        // parsing separately.
        long executeTime = System.currentTimeMillis() - start;
        SdkConfig.log("JallaRix",
                "[XY-SDK]" + "After execute API[" + method_name + "], cost[" + executeTime + "]");

        start = System.currentTimeMillis();

        Object jsonObject = null;
        // The result decides the branch: success parses the body, failure builds an error object
        // from the reported code.
        boolean success = resp.isSuccess();
        try {
            if (success) {
                String rawR = resp.getResponse();
                // An empty or null body leaves the result null with state true.
                if (!TextUtils.isEmpty(rawR)) {
                    // A one-character body also yields null with state true.
                    if (rawR.length() < 2) {
                        jsonObject = null;
                    } else if ((rawR.charAt(0) == '[') && ((rawR.charAt(rawR.length() - 1) == ']'))) {
                        jsonObject = new JSONArray(rawR);
                    } else if ((rawR.charAt(0) == '{') && ((rawR.charAt(rawR.length() - 1) == '}'))) {
                        jsonObject = new JSONObject(rawR);
                    } else {
                        // Any other successful body, such as plain text "ok", becomes an object
                        // with code9999 and the raw text, yet state is still true because it is
                        // copied from success.
                        JSONObject errorObject = new JSONObject();
                        errorObject.put("errCode", ErrorCode.code9999.getCode());
                        errorObject.put("errMsg", resp.getResponse());
                        jsonObject = errorObject;
                    }
                }
            } else {
                // error!
                String errCodeStr = resp.getErrorCode();
                // The error code string decides errCode: an empty one or one that is not an
                // integer, such as "timeout", falls back to code9980, while "404" becomes 404.
                int errCode = 0;
                if (TextUtils.isEmpty(errCodeStr)) {
                    errCode = ErrorCode.code9980.getCode();
                } else {
                    try {
                        errCode = Integer.parseInt(errCodeStr);
                    } catch (Exception e) {
                        errCode = ErrorCode.code9980.getCode();
                    }
                }
                JSONObject errorObject = new JSONObject();
                jsonObject = errorObject;
                errorObject.put("errCode", errCode);
                errorObject.put("errMsg", resp.getResponse());
            }
            // Reached only when nothing above threw, so a JSON parse exception leaves state false
            // even though the HTTP call succeeded.
            state = success;
        } catch (Exception e) {
            // A parse failure replaces any partial result with an object holding code9999 and the
            // exception message.
            jsonObject = null;
            JSONObject errorObject = new JSONObject();
            try {
                errorObject.put("errCode", ErrorCode.code9999.getCode());
                errorObject.put("errMsg", e.getMessage());
                jsonObject = errorObject;
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // Each failed or unparseable call raises the Dev_Event_Server_Post_Err analytics event
        // with the raw error code, which may be null, and the URL joined with the response text.
        if (!state) {
            HashMap<String, String> mapError = new HashMap<String, String>();
            mapError.put("errcode", resp.getErrorCode());
            mapError.put("msg", "url=" + server_url + "," + resp.getResponse());
            Analytics.getInstance().onAliEvent("Dev_Event_Server_Post_Err", mapError);
        }

        long postTime = System.currentTimeMillis() - start;

        SdkConfig.log("JallaRix",
                "[XY-SDK]" + "Parse API[" + apiRequest.getMethodName() + "] data, cost[" + postTime + "]");

        // The full body is logged only with debug enabled; when no JSON value was produced, the
        // raw response is logged instead.
        if (SdkConfig.isDebugEnabled()) {
            if (null != jsonObject) {
                SdkConfig.log("JallaRix", "[XY-SDK]" + "jsonObject = " + jsonObject.toString());
            } else {
                SdkConfig.log("JallaRix", "[XY-SDK]" + "response Raw= " + resp.getResponse());
            }
        }

        // The callback receives either state true with a JSON value, null, or a code9999 object,
        // or state false with an error object.
        apiRequest.notifyResult(state, jsonObject);

        return true;
    }

    /**
     * Sends a GET with the same URL check, method-name path, headers, parsing and analytics as
     * executePost, but without signing: it sets no l timestamp, adds no j signature and sends no m
     * or n fields. It also blocks until HttpRequester.execute returns and returns false only for
     * an empty URL.
     */
    private boolean executeGet(ApiRequest apiRequest) {
        boolean state = false;

        String server_url = apiRequest.getUrl();
        String method_name = apiRequest.getMethodName();

        Map<String, Object> allValues = apiRequest.getAllValues();
        if (allValues != null) {
            // only the keys, the values hold the app secret and tokens
            SdkConfig.log("JallaRix", "[XY-SDK]" + allValues.keySet().toString());
        }

        // Empty URLs are handled exactly as in executePost, with code9913 and no HTTP call.
        if (TextUtils.isEmpty(server_url)) {
            SdkConfig.log("JallaRix", "[XY-SDK]:" + ErrorCode.code9913.getDesc());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errCode", ErrorCode.code9913.getCode());
                jsonObject.put("errMsg", ErrorCode.code9913.getDesc());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiRequest.notifyResult(false, jsonObject);
            return false;
        }

        List<NameValuePair> formList = new ArrayList<NameValuePair>();
        if (allValues != null) {
            for (Map.Entry<String, Object> entry : allValues.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                formList.add(new BasicNameValuePair(key, value.toString()));
            }
        }

        HttpResult resp = null;

        long start = System.currentTimeMillis();
        SdkConfig.log("JallaRix", "[XY-SDK]" + "Before execute API[" + method_name + "]");

        if (appendMethodName) {
            server_url = server_url + "/" + method_name;
        }

        String countryCode = SdkConfig.getParameter("CountryCode");
        String productId = SdkConfig.getParameter("ProductId");

        // Only these fields are passed to HttpRequester: a, b, c and i renamed to requestMethod,
        // serverVer, appKey and requestParam, plus countryCode when non-empty and productId. The
        // keys d, e, f and h and any Bundle extras are not among them, so on a GET the merged e
        // and f reach the server only as headers.
        Map<String, Object> paramsMap = new LinkedHashMap<>();
        if (allValues != null) {
            paramsMap.put("requestMethod", allValues.get("a"));
            paramsMap.put("serverVer", allValues.get("b"));
            paramsMap.put("appKey", allValues.get("c"));
            paramsMap.put("requestParam", allValues.get("i"));
            if (!TextUtils.isEmpty(countryCode)) {
                paramsMap.put("countryCode", countryCode);
            }
            paramsMap.put("productId", productId);
        }
        // Header rules match executePost: countryCode only when non-empty, productId on every
        // call, e and f only when non-empty.
        Map<String, Object> headers = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(countryCode)) {
            headers.put("X-Jallarix-Security-countryCode", countryCode);
        }
        headers.put("X-Jallarix-Security-productId", productId);
        if (!TextUtils.isEmpty((CharSequence) allValues.get("e"))) {
            headers.put("X-Jallarix-Security-duid", allValues.get("e"));
        }
        if (!TextUtils.isEmpty((CharSequence) allValues.get("f"))) {
            headers.put("X-Jallarix-Security-auid", allValues.get("f"));
        }
        // 0 = GET
        resp = HttpRequester.execute(0, server_url, headers, paramsMap,
                SdkConfig.getConnectionTimeout(), SdkConfig.getSocketTimeout(), null);
        long executeTime = System.currentTimeMillis() - start;
        SdkConfig.log("JallaRix",
                "[XY-SDK]" + "After execute API[" + method_name + "], cost[" + executeTime + "]");

        start = System.currentTimeMillis();

        Object jsonObject = null;
        // Reply handling below is the same as in executePost, including a one-character body
        // giving null and a non-JSON success body giving a code9999 object with state true.
        boolean success = resp.isSuccess();
        try {
            if (success) {
                String rawR = resp.getResponse();
                if (!TextUtils.isEmpty(rawR)) {
                    if (rawR.length() < 2) {
                        jsonObject = null;
                    } else if ((rawR.charAt(0) == '[') && ((rawR.charAt(rawR.length() - 1) == ']'))) {
                        jsonObject = new JSONArray(rawR);
                    } else if ((rawR.charAt(0) == '{') && ((rawR.charAt(rawR.length() - 1) == '}'))) {
                        jsonObject = new JSONObject(rawR);
                    } else {
                        JSONObject errorObject = new JSONObject();
                        errorObject.put("errCode", ErrorCode.code9999.getCode());
                        errorObject.put("errMsg", resp.getResponse());
                        jsonObject = errorObject;
                    }
                }
            } else {
                // error!
                String errCodeStr = resp.getErrorCode();
                int errCode = 0;
                if (TextUtils.isEmpty(errCodeStr)) {
                    // An empty error code, or one that does not parse as an integer, falls back to
                    // code9980.
                    errCode = ErrorCode.code9980.getCode();
                } else {
                    try {
                        errCode = Integer.parseInt(errCodeStr);
                    } catch (Exception e) {
                        errCode = ErrorCode.code9980.getCode();
                    }
                }
                JSONObject errorObject = new JSONObject();
                jsonObject = errorObject;
                errorObject.put("errCode", errCode);
                errorObject.put("errMsg", resp.getResponse());
            }
            state = success;
        } catch (Exception e) {
            jsonObject = null;
            JSONObject errorObject = new JSONObject();
            try {
                errorObject.put("errCode", ErrorCode.code9999.getCode());
                errorObject.put("errMsg", e.getMessage());
                jsonObject = errorObject;
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // Failures raise the analytics event under the separate name Dev_Event_Server_Get_Err,
        // with the same fields as the POST event.
        if (!state) {
            HashMap<String, String> mapError = new HashMap<String, String>();
            mapError.put("errcode", resp.getErrorCode());
            mapError.put("msg", "url=" + server_url + "," + resp.getResponse());

            Analytics.getInstance().onAliEvent("Dev_Event_Server_Get_Err", mapError);
        }

        long postTime = System.currentTimeMillis() - start;

        SdkConfig.log("JallaRix",
                "[XY-SDK]" + "Parse API[" + apiRequest.getMethodName() + "] data, cost[" + postTime + "]");

        if (SdkConfig.isDebugEnabled()) {
            if (null != jsonObject) {
                SdkConfig.log("JallaRix", "[XY-SDK]" + "jsonObject = " + jsonObject.toString());
            } else {
                SdkConfig.log("JallaRix", "[XY-SDK]" + "response Raw= " + resp.getResponse());
            }
        }

        // Delivery happens on the calling thread once HttpRequester.execute has returned.
        apiRequest.notifyResult(state, jsonObject);

        return true;
    }

    /**
     * A configured LanguageCode wins. Otherwise the default Locale string is used, for example
     * "en_US", or "zh_CN_#Hans" when a script is set.
     */
    private String getLanguage() {
        String languageCode = SdkConfig.getParameter("LanguageCode");
        if (TextUtils.isEmpty(languageCode)) {
            languageCode = Locale.getDefault().toString();
        }

        return languageCode;
    }

    /**
     * Creates a RequestSigner, which this assignment shows is an ApiRequest subtype, seeds it from
     * allValues and attaches the URL, salt and callback. requestAuthToken passes its own copy of
     * commonParams here; every other caller goes through newDefaultRequest.
     */
    private ApiRequest newRequest(String server_url, HashMap<String, Object> allValues,
                                  ApiRequest.ApiCallback apiCallback) {
        ApiRequest apiRequest = new RequestSigner(null);
        apiRequest.mergeParams(allValues);
        apiRequest.setUrl(server_url);
        apiRequest.setSalt(salt);
        apiRequest.setCallback(apiCallback);
        return apiRequest;
    }

    private ApiRequest newDefaultRequest(String server_url, ApiRequest.ApiCallback apiCallback) {
        return newRequest(server_url, commonParams, apiCallback);
    }

    /**
     * Stores or clears one cached identity value and updates stateFlags. The names f and h go to
     * userParams, e to commonParams, and device_h to deviceParams under key h; any other name
     * changes nothing. Each recognised name clears its running bit and sets its cached bit, or
     * clears it when paramValue is null. Example: setCachedValue("f", "x") with stateFlags at 16
     * leaves 32.
     */
    public void setCachedValue(String paramName, String paramValue) {
        if (userParams == null) {
            return;
        }
        if (paramName == null) {
            return;
        }
        // paramValue can be null
        HashMap<String, Object> targetMap = null;
        // PARAM_KEY_DEVICE_H is "h", so this branch matches the user H value named h, not the
        // outside name device_h.
        if ("f".equals(paramName) || PARAM_KEY_DEVICE_H.equals(paramName)) {
            targetMap = userParams;
            if ("f".equals(paramName)) {
                // got F
                stateFlags &= ~FLAG_GETTING_F_MASK;
                if (paramValue == null) {
                    stateFlags &= ~FLAG_F_READY_MASK;
                } else {
                    stateFlags |= FLAG_F_READY_MASK;
                }
            } else if (PARAM_KEY_DEVICE_H.equals(paramName)) {
                // got H
                stateFlags &= ~FLAG_GETTING_H_MASK;
                if (paramValue == null) {
                    stateFlags &= ~FLAG_H_READY_MASK;
                } else {
                    stateFlags |= FLAG_H_READY_MASK;
                }
            }
        } else if ("e".equals(paramName)) {
            targetMap = commonParams;
            if ("e".equals(paramName)) {
                // got DUID
                stateFlags &= ~FLAG_GETTING_DUID_MASK;
                if (paramValue == null) {
                    stateFlags &= ~FLAG_DUID_READY_MASK;
                } else {
                    stateFlags |= FLAG_DUID_READY_MASK;
                }
            }
        } else if ("device_h".equals(paramName)) {// 下发token hash,存放在deviceParams中
            stateFlags &= ~FLAG_GETTING_DEVICE_H_MASK;
            if (paramValue == null) {
                stateFlags &= ~FLAG_DEVICE_H_READY_MASK;
            } else {
                stateFlags |= FLAG_DEVICE_H_READY_MASK;
            }

            // The outside name device_h is switched to the key h before storing, so deviceParams
            // never holds a device_h key.
            paramName = PARAM_KEY_DEVICE_H;
            targetMap = deviceParams;
        }

        // A null value removes the key instead of storing null, so getCachedValue then returns
        // null and isUserReady reports not ready.
        if (targetMap != null) {
            if (paramValue != null) {
                targetMap.put(paramName, paramValue);
            } else {
                targetMap.remove(paramName);
            }
        }
    }

    /**
     * Uses the same routing as setCachedValue: f and h read userParams, device_h reads key h in
     * deviceParams, and anything else reads commonParams, so getCachedValue("e") returns the
     * cached DUID and getCachedValue("c") the AppKey. Unknown or removed keys give null.
     */
    public String getCachedValue(String paramName) {
        HashMap<String, Object> targetMap = commonParams;
        if ("f".equals(paramName) || "h".equals(paramName)) {
            targetMap = userParams;
        } else if ("device_h".equals(paramName)) {// deviceHash
            targetMap = deviceParams;
            paramName = PARAM_KEY_DEVICE_H;
        }
        return (String) targetMap.get(paramName);
    }

    /**
     * Looks up a base URL by a short key in the SocialURLMap setting. It returns null when the
     * setting is not a Map, the key is absent, or the stored value is not a String; the cast to
     * String then throws and the catch turns that into null, and the execute methods report
     * code9913.
     */
    private String getApiUrl(String apiKey) {
        Object objURLMap = SdkConfig.getObjectParameter("SocialURLMap");
        if (!(objURLMap instanceof Map)) {
            return null;
        }

        String apiURL = null;

        try {
            @SuppressWarnings("unchecked")
            Map<String, String> urlMap = (Map<String, String>) objURLMap;
            apiURL = urlMap.get(apiKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return apiURL;
    }

    /**
     * True only when userParams holds f and h, both non-empty, and the H_READY bit is set.
     * Example: right after construction both are "", so it returns false; after requestLogout
     * removes h, the null check returns false.
     */
    private boolean isUserReady() {
        Object obj_F = userParams.get("f");
        Object obj_H = userParams.get("h");

        // 如果未置F/H参数值,返回未认证状态
        if ((null == obj_F) || (null == obj_H)) {
            return false;
        }

        String f = String.valueOf(obj_F);
        String h = String.valueOf(obj_H);
        // 如果F/H参数值为空,返回未认证状态
        if (TextUtils.isEmpty(f) || TextUtils.isEmpty(h)) {
            return false;
        }

        // Non-empty values alone are not enough; the H_READY bit must also be set, and only
        // setCachedValue("h", ...) sets it.
        return ((getStateFlags() & FLAG_H_READY_MASK) == FLAG_H_READY_MASK);
    }

    /**
     * Reads the flag only, not the stored value: setCachedValue("device_h", "") sets the bit,
     * because only null clears it.
     */
    public boolean isDeviceReady() {
        return ((getStateFlags() & FLAG_DEVICE_H_READY_MASK) == FLAG_DEVICE_H_READY_MASK);
    }

    private int getStateFlags() {
        return stateFlags;
    }

    /**
     * Fetches the DUID and caches it under e. If the DUID is already cached, it returns a new
     * ResponseCallback and sends nothing. Otherwise it marks the fetch running and posts method dd
     * with the ID setting as argument a. Because executePost blocks, the call has finished by the
     * time the callback is returned.
     */
    public ResponseCallback requestDuid() {
        if ((stateFlags & FLAG_DUID_READY_MASK) != 0) {
            return new ResponseCallback();
        }

        stateFlags |= FLAG_GETTING_DUID_MASK;

        ResponseCallback apiCallback = new ResponseCallback() {
            @Override
            public void onResponse(Object aObject, int subCmd, Object reqParam) {
                // subCmd 0 is taken as success here; any other value is passed through unchanged.
                int status = subCmd;

                // The running bit is cleared on every reply, success or failure, so a failed fetch
                // leaves the DUID uncached and a later call tries again.
                stateFlags &= ~FLAG_GETTING_DUID_MASK;

                // Only a JSONObject reply with a non-empty string under a counts as success. An
                // empty value turns the reply into status 1 with a code9980 object, and the DUID
                // bit stays clear.
                if (subCmd == 0 && reqParam != null) {
                    JSONObject jsonObj = (JSONObject) reqParam;
                    String value = (String) jsonObj.opt("a");
                    if (!TextUtils.isEmpty(value)) {
                        setCachedValue("e", value);
                    } else {
                        status = 1;
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("errCode", ErrorCode.code9980.getCode());
                            jsonObject.put("errMsg", ErrorCode.code9980.getDesc());
                            reqParam = jsonObject;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The parent ResponseCallback receives the possibly rewritten status and payload.
                super.onResponse(aObject, status, reqParam);
            }
        };

        // The device and identity calls requestDuid, requestDeviceHash, reportDeviceInfo and
        // reportDeviceCheck all use the URL key d.
        String requestURL = getApiUrl("d");

        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);

        String requestMethod = "dd";
        // put sets the method string under a; the call's own arguments are then added through
        // addParam.
        apiRequest.put("a", requestMethod);

        String jallarixID = SdkConfig.getParameter("JallaRixID");
        apiRequest.addParam("a", jallarixID);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Fetches the device hash with the same pattern as requestDuid: method dg, the ID setting as a
     * and the language as b. A usable reply is stored with setCachedValue("device_h", ...), which
     * fills key h in deviceParams and sets DEVICE_H_READY.
     */
    public ResponseCallback requestDeviceHash() {
        if ((stateFlags & FLAG_DEVICE_H_READY_MASK) != 0) {
            return new ResponseCallback();
        }

        stateFlags |= FLAG_GETTING_DEVICE_H_MASK;

        ResponseCallback apiCallback = new ResponseCallback() {
            @Override
            public void onResponse(Object aObject, int subCmd, Object reqParam) {
                int status = subCmd;

                stateFlags &= ~FLAG_GETTING_DEVICE_H_MASK;

                // A missing object a or inner a gives "" and is treated as failure.
                if (subCmd == 0 && reqParam != null) {
                    JSONObject jsonObj = (JSONObject) reqParam;
                    // The value sits one level down. Example: {"a":{"a":"x"}} stores "x", while
                    // {"a":"x"} makes optJSONObject return null, so value is "" and the reply
                    // becomes a failure.
                    jsonObj = jsonObj.optJSONObject("a");
                    String value = jsonObj == null ? "" : jsonObj.optString("a");
                    if (!TextUtils.isEmpty(value)) {
                        setCachedValue("device_h", value);
                    } else {
                        status = 1;
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("errCode", ErrorCode.code9980.getCode());
                            jsonObject.put("errMsg", ErrorCode.code9980.getDesc());
                            reqParam = jsonObject;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                super.onResponse(aObject, status, reqParam);
            }
        };

        String requestURL = getApiUrl("d");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "dg";
        apiRequest.put("a", requestMethod);

        String jallarixID = SdkConfig.getParameter("JallaRixID");
        apiRequest.addParam("a", jallarixID);
        apiRequest.addParam("b", getLanguage());

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Posts device details under method de. Without an AppContext setting it returns a fresh
     * callback and sends nothing. Every argument comes from a DeviceInfo call made at send time.
     */
    public ResponseCallback reportDeviceInfo() {
        final ResponseCallback apiCallback = new ResponseCallback();
        Context context = (Context) SdkConfig.getObjectParameter("AppContext");
        if (null == context) {
            return apiCallback;
        }
        String requestURL = getApiUrl("d");
        final ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "de";
        apiRequest.put("a", requestMethod);

        // Login state decides which identity goes out: userParams supplies f and the user h, while
        // deviceParams supplies only the device h. Most calls below make the same choice.
        if (isUserReady()) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        String jallarixID = SdkConfig.getParameter("JallaRixID");
        apiRequest.addParam("a", jallarixID);
        apiRequest.addParam("b", "Android");
        apiRequest.addParam("c", DeviceInfo.getSDKVersion());
        apiRequest.addParam("e", DeviceInfo.getLocalMacAddress(context));
        apiRequest.addParam("f", DeviceInfo.getPhoneIMEI(context));
        apiRequest.addParam("g", DeviceInfo.getModule());
        apiRequest.addParam("h", DeviceInfo.getSubscriberId(context));
        apiRequest.addParam("i", DeviceInfo.getNetWorkMode(context));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends the caller's values under fixed slots. The slots do not follow parameter order at the
     * end: installId goes to g and value6 to h.
     */
    public ResponseCallback reportDeviceCheck(String jallarixID, String value1,
                                              String duid,
                                              String value3,
                                              String value4,
                                              String value5,
                                              String value6, String installId) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("d");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "dc";
        apiRequest.put("a", requestMethod);

        // Readiness is checked once, before the arguments are added.
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        apiRequest.addParam("a", jallarixID);
        apiRequest.addParam("b", value1);
        apiRequest.addParam("c", duid);
        apiRequest.addParam("d", value3);
        apiRequest.addParam("e", value4);
        apiRequest.addParam("f", value5);
        apiRequest.addParam("g", installId);
        apiRequest.addParam("h", value6);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Requests the F value and caches it under f on success. If F is already cached, it returns a
     * fresh callback and sends nothing. loginType and loginName are stored on the instance before
     * any reply arrives, unlike requestLogin, which stores them only on success.
     */
    public ResponseCallback requestAuthToken(String loginType, String loginName, String params2, String params3,
                                             String params4,
                                             String params5, String params6,
                                             String countryCode) {
        if ((stateFlags & FLAG_F_READY_MASK) != 0) {
            return new ResponseCallback();
        }

        stateFlags |= FLAG_GETTING_F_MASK;

        this.loginType = loginType;
        this.loginName = loginName;

        ResponseCallback apiCallback = new ResponseCallback() {
            @Override
            public void onResponse(Object aObject, int subCmd, Object reqParam) {
                int status = subCmd;

                // The running bit is cleared on every reply, so a failed call can be repeated; the
                // cached bit is set only through setCachedValue("f", ...).
                stateFlags &= ~FLAG_GETTING_F_MASK;

                if (subCmd == 0 && reqParam != null) {
                    JSONObject jsonObj = (JSONObject) reqParam;
                    String value = (String) jsonObj.opt("a");
                    if (!TextUtils.isEmpty(value)) {
                        setCachedValue("f", value);
                    } else {
                        status = 1;
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("errCode", ErrorCode.code9980.getCode());
                            jsonObject.put("errMsg", ErrorCode.code9980.getDesc());
                            reqParam = jsonObject;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                super.onResponse(aObject, status, reqParam);
            }
        };

        // deviceHash
        HashMap<String, Object> reqParamsMap = new LinkedHashMap<>(commonParams);
        // The copy adds h without changing commonParams. When no device hash is cached,
        // getCachedValue returns null and executePost leaves h out of the form.
        reqParamsMap.put("h", getCachedValue("device_h"));
        // The login calls requestAuthToken, requestLogin and requestLogout use the URL key a.
        String requestURL = getApiUrl("a");
        ApiRequest apiRequest = newRequest(requestURL, reqParamsMap, apiCallback);
        String requestMethod = "aa2";
        apiRequest.put("a", requestMethod);

        apiRequest.addParam("a", loginType);
        apiRequest.addParam("b", loginName);

        // c, d and e are sent only when their arguments are non-null; f only when countryCode is
        // non-empty.
        if (params2 != null) {
            apiRequest.addParam("c", params2);
        }
        if (params3 != null) {
            apiRequest.addParam("d", params3);
        }
        if (params4 != null) {
            apiRequest.addParam("e", params4);
        }

        if (!TextUtils.isEmpty(countryCode)) {
            apiRequest.addParam("f", countryCode);
        }

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Requests the H value that, together with f, makes isUserReady true. It returns a fresh
     * callback without sending when H is already cached or when f is absent from userParams. On a
     * usable reply it stores h and records the login type and name on the instance.
     */
    public ResponseCallback requestLogin(final String loginType, final String loginName, String accountId,
                                         String countryCode) {
        if ((stateFlags & FLAG_H_READY_MASK) != 0) {
            return new ResponseCallback();
        }
        stateFlags |= FLAG_GETTING_H_MASK;

        // Because the constructor seeds f with "", auid is null only after setCachedValue("f",
        // null) has removed it; before requestAuthToken succeeds it is "", and the call goes ahead
        // with the analytics report below.
        String auid = getCachedValue("f");

        if (auid == null) {
            return new ResponseCallback();
        }

        ResponseCallback apiCallback = new ResponseCallback() {
            @Override
            public void onResponse(Object aObject, int subCmd, Object reqParam) {
                int status = subCmd;

                // As in the other fetches, the running bit is cleared on every reply, usable or
                // not.
                stateFlags &= ~FLAG_GETTING_H_MASK;

                if (subCmd == 0 && reqParam != null) {
                    JSONObject jsonObj = (JSONObject) reqParam;
                    jsonObj = jsonObj.optJSONObject("a");
                    // A missing or empty inner a is a failure, so H_READY stays off.
                    if (jsonObj != null && !TextUtils.isEmpty(jsonObj.optString("a"))) {
                        setCachedValue("h", jsonObj.optString("a"));

                        // The outer fields are written through ApiClient.this from inside the
                        // callback, using the final parameters it captured.
                        ApiClient.this.loginType = loginType;
                        ApiClient.this.loginName = loginName;
                    } else {
                        status = 1;
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("errCode", ErrorCode.code9980.getCode());
                            jsonObject.put("errMsg", ErrorCode.code9980.getDesc());
                            reqParam = jsonObject;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                super.onResponse(aObject, status, reqParam);
            }
        };

        String requestURL = getApiUrl("a");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ac";
        apiRequest.put("a", requestMethod);

        // An empty auid raises DEV_API_AC_ERROR carrying the login type, the login name, and
        // countryCode under the key apiName.
        if (TextUtils.isEmpty(auid)) {

            // 上报auid为空的问题
            HashMap<String, String> mapError = new HashMap<String, String>();
            mapError.put("loginType", loginType);
            mapError.put("loginName", loginName);
            mapError.put("apiName", countryCode);
            Analytics.getInstance().onAliEvent("DEV_API_AC_ERROR", mapError);
        }

        // 不管auid是否为空，都发送请求
        apiRequest.put("f", auid);

        // countryCode is used only in that analytics report; this call does not add it as an
        // argument.
        apiRequest.addParam("a", loginType);
        apiRequest.addParam("b", loginName);
        if (accountId != null) {
            apiRequest.addParam("c", accountId);
        }
        apiRequest.addParam("d", getLanguage());

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Ends the logged-in state. When the user is not ready, it only clears h and returns a fresh
     * callback. Otherwise it posts ad with userParams and then clears h whether or not the call
     * succeeded; because executePost has already returned, that clearing cannot change the request
     * just sent.
     */
    public ResponseCallback requestLogout(String params0, String accountId) {
        if ( ! isUserReady()) {
            // Clearing h through setCachedValue also clears H_READY, so a later requestLogin is
            // not short-circuited.
            setCachedValue("h", null);
            return new ResponseCallback();
        }

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("a");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ad";
        apiRequest.put("a", requestMethod);

        apiRequest.mergeParams(userParams);
        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", accountId);

        executePost(apiRequest);

        // clear H in memory
        setCachedValue("h", null);

        return apiCallback;
    }

    /**
     * Always merges deviceParams, even for a ready user, so it carries the device h and never f or
     * the user h.
     */
    public ResponseCallback requestUserInfoUpdate(String params0, String params1) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("a");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "aj";
        apiRequest.put("a", requestMethod);

        apiRequest.mergeParams(deviceParams);
        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", params1);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Always merges userParams, whatever the login state. Before login, f and h go out as empty
     * form fields, and the empty f adds no auid header.
     */
    public ResponseCallback requestPrivacyPolicy() {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("a");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "privacy";
        apiRequest.put("a", requestMethod);

        apiRequest.mergeParams(userParams);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Always merges userParams. params0, params1, params2, params5 and params6 fill a to e, with
     * the int converted by String.valueOf, while params4 rides on the request's extraValue field
     * rather than as an argument.
     */
    public ResponseCallback reportVideoHit(long params4, String params0,
                                           String params1,
                                           int params2, String params5, String params6) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vh";
        apiRequest.put("a", requestMethod);
        apiRequest.mergeParams(userParams);
        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", params1);
        apiRequest.addParam("c", String.valueOf(params2));
        apiRequest.addParam("d", params5);
        apiRequest.addParam("e", params6);
        apiRequest.extraValue = String.valueOf(params4);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Like reportVideoHit: userParams is always merged, and param1 goes in extraValue instead of a
     * slot.
     */
    public ResponseCallback reportVideoInfo(long param1, String param2, String param3, int param4) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vi";
        apiRequest.put("a", requestMethod);
        apiRequest.mergeParams(userParams);
        apiRequest.addParam("a", param2);
        apiRequest.addParam("b", param3);
        apiRequest.addParam("c", String.valueOf(param4));
        apiRequest.extraValue = String.valueOf(param1);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Always merges userParams; both int counts are sent as text.
     */
    public ResponseCallback reportVideoNumber(String params0, int params1, int params2) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vn";
        apiRequest.put("a", requestMethod);

        apiRequest.mergeParams(userParams);
        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", String.valueOf(params1));
        apiRequest.addParam("c", String.valueOf(params2));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Always merges userParams and sends the five strings in parameter order as a to e.
     */
    public ResponseCallback reportVideoOpen(String jallarixID, String findSequence, String watermarkMode,
                                            String eventName, String duration) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vo";
        apiRequest.put("a", requestMethod);
        apiRequest.mergeParams(userParams);

        apiRequest.addParam("a", jallarixID);
        apiRequest.addParam("b", findSequence);
        apiRequest.addParam("c", watermarkMode);
        apiRequest.addParam("d", eventName);
        apiRequest.addParam("e", duration);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Uses the URL key s and the usual readiness choice; the nine arguments fill a to i in
     * parameter order.
     */
    public ResponseCallback reportShareBehavior(String jallarixID,
                                                String duid,
                                                String behaviorId,
                                                String refId,
                                                String relID,
                                                String relXYID,
                                                String relDUID,
                                                String channelId,
                                                String relChannelID) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sb";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", jallarixID);
        apiRequest.addParam("b", duid);
        apiRequest.addParam("c", behaviorId);
        apiRequest.addParam("d", refId);
        apiRequest.addParam("e", relID);
        apiRequest.addParam("f", relXYID);
        apiRequest.addParam("g", relDUID);
        apiRequest.addParam("h", channelId);
        apiRequest.addParam("i", relChannelID);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sent by GET with a fixed "0" in a, no d slot, and f set to "1" or "0" from installFlag.
     */
    public ResponseCallback reportSdkStart(boolean installFlag, String videoId) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sa";

        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        apiRequest.addParam("a", "0");
        apiRequest.addParam("b", DeviceInfo.getSDK());
        apiRequest.addParam("c", DeviceInfo.getModule());

        apiRequest.addParam("e", getLanguage());
        apiRequest.addParam("f", installFlag ? "1" : "0");
        apiRequest.addParam("g", videoId);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Fills a to f from videoId through cacheStatus in parameter order, under the usual readiness
     * choice.
     */
    public ResponseCallback reportShareChannel(String jallarixID, String videoId,
                                               String channelName,
                                               String shareScene,
                                               String relateID,
                                               String relateChannelName, String cacheStatus) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sc";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", videoId);
        apiRequest.addParam("b", channelName);
        apiRequest.addParam("c", shareScene);
        apiRequest.addParam("d", relateID);
        apiRequest.addParam("e", relateChannelName);
        apiRequest.addParam("f", cacheStatus);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * The duration is sent as text, so 30 becomes "30".
     */
    public ResponseCallback reportSessionDuration(int duration) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sd";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", String.valueOf(duration));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Merges neither userParams nor deviceParams, so only commonParams and the two arguments go
     * out; the duid header is still added once e is cached.
     */
    public ResponseCallback reportSharePlatform(String platformChannel, String srcChannel) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sp";
        apiRequest.put("a", requestMethod);
        apiRequest.addParam("a", platformChannel);
        apiRequest.addParam("b", srcChannel);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sent by GET, with the language in a. The identity maps are merged after the arguments are
     * added here, and neither map uses the letter keys a to c.
     */
    public ResponseCallback reportShareStatus(String item1, String item2) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sq";
        apiRequest.put("a", requestMethod);
        apiRequest.addParam("a", getLanguage());
        apiRequest.addParam("b", item1);
        apiRequest.addParam("c", item2);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Sent by GET with no identity merge, so no f reaches the auid header.
     */
    public ResponseCallback reportShareTrigger(String item1, String item2) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "st";
        apiRequest.put("a", requestMethod);

        apiRequest.addParam("a", item1);
        apiRequest.addParam("b", item2);
        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Sent by GET; videoId and shareScene are passed to addParam as numbers, not converted to text
     * first.
     */
    public ResponseCallback reportShareFailure(String jallarixId, String beaviorId,
                                               String channelId,
                                               String channelName,
                                               long videoId,
                                               int shareScene) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sf";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        // An empty jallarixId falls back to the cached DUID.
        apiRequest.addParam("a", TextUtils.isEmpty(jallarixId) ? getCachedValue("e") : jallarixId);
        apiRequest.addParam("b", beaviorId);
        apiRequest.addParam("c", channelId);
        apiRequest.addParam("d", channelName);
        apiRequest.addParam("e", videoId);
        apiRequest.addParam("f", shareScene);
        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Sent by GET with the usual readiness choice and the two strings in a and b.
     */
    public ResponseCallback reportShareInfo(String item1, String item2) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "si";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", item1);
        apiRequest.addParam("b", item2);
        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Sends no identity map. longitude and latitude are ints and params3 and params4 are doubles,
     * all passed to addParam as numbers.
     */
    public ResponseCallback reportLocation(String params0, int longitude, int latitude, double params3,
                                           double params4) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sj";
        apiRequest.put("a", requestMethod);

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", longitude);
        apiRequest.addParam("c", latitude);
        apiRequest.addParam("d", params3);
        apiRequest.addParam("e", params4);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Uses the URL key r. A ready user's non-empty f is also sent in d; c always gets the cached
     * e, which is "" until requestDuid succeeds, and b is sent only when jallarixID is non-empty.
     */
    public ResponseCallback requestRecommendCards(int offset, String jallarixID, int count) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("r");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "rc";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
            String userId = (String) userParams.get("f");
            if (!TextUtils.isEmpty(userId)) {
                apiRequest.addParam("d", userId);
            }
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", offset);
        if (!TextUtils.isEmpty(jallarixID)) {
            apiRequest.addParam("b", jallarixID);
        }

        apiRequest.addParam("c", commonParams.get("e"));
        apiRequest.addParam("e", count);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Slots do not follow parameter order: item3 goes to c and item2 to d. h is added only when
     * item5 equals 2, so any other item5 is not sent. Example: item2 1, item3 9, item5 2 gives c
     * "9", d "1" and h 2.
     */
    public ResponseCallback reportTimeZone(String item1, int item2, int item3, String item4, int item5) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "tz";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", getLanguage());

        apiRequest.addParam("b", item1);
        apiRequest.addParam("c", String.valueOf(item3));
        apiRequest.addParam("d", String.valueOf(item2));
        apiRequest.addParam("f", item4);
        if (item5 == 2) {
            apiRequest.addParam("h", item5);
        }

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Sent by GET with the language in a and the three strings in b to d.
     */
    public ResponseCallback reportTimeZoneAuto(String item1, String item2, String item3) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "tza";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", getLanguage());

        apiRequest.addParam("b", item1);
        apiRequest.addParam("c", item2);
        apiRequest.addParam("d", item3);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Works like reportTimeZone, with item6 deciding whether h is sent (only when it equals 2),
     * while item5 always goes to g.
     */
    public ResponseCallback reportTimeBucket(String item1, int item2, int item3, String item4, int item5,
                                             int item6) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "tb";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", getLanguage());

        apiRequest.addParam("b", item1);
        apiRequest.addParam("c", String.valueOf(item3));
        apiRequest.addParam("d", String.valueOf(item2));
        apiRequest.addParam("f", item4);
        if (item6 == 2) {
            apiRequest.addParam("h", item6);
        }
        apiRequest.addParam("g", item5);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * The language is sent last here, in c, after the two strings.
     */
    public ResponseCallback reportTimeClick(String item1, String item2) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "tc";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", item1);
        apiRequest.addParam("b", item2);
        apiRequest.addParam("c", getLanguage());

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Sent by GET with the two strings in a and b under the usual readiness choice.
     */
    public ResponseCallback reportTimeDuration(String item1, String item2) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "td";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", item1);
        apiRequest.addParam("b", item2);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Same shape as reportTimeDuration, under the method string te.
     */
    public ResponseCallback reportTimeEnd(String item1, String item2) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "te";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", item1);
        apiRequest.addParam("b", item2);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * b and c are left out when their items are null; d is added even when item3 is null.
     */
    public ResponseCallback reportTimeGroup(String item1, String item2, String item3) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "tg";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", getLanguage());
        if (item1 != null) {
            apiRequest.addParam("b", item1);
        }
        if (item2 != null) {
            apiRequest.addParam("c", item2);
        }
        apiRequest.addParam("d", item3);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * b is left out for a null item1; c is added regardless.
     */
    public ResponseCallback reportTimeRecord(String item1, String item2) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "tr";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", getLanguage());
        if (item1 != null) {
            apiRequest.addParam("b", item1);
        }
        apiRequest.addParam("c", item2);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Only the language is certain to be sent; b appears only for a non-null item1.
     */
    public ResponseCallback reportTimeHit(String item1) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "th";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", getLanguage());
        if (item1 != null) {
            apiRequest.addParam("b", item1);
        }

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * a is left out only for null, c for null or "", and the language always goes to b, added
     * last.
     */
    public ResponseCallback reportTimeStart(String item1, String item2) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ts";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        if (item1 != null) {
            apiRequest.addParam("a", item1);
        }
        if ( !TextUtils.isEmpty(item2)) {
            apiRequest.addParam("c", item2);
        }
        apiRequest.addParam("b", getLanguage());

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * The language sits in b, between the two items.
     */
    public ResponseCallback reportTimeUpdate(String item1, String item2) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "tu";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", item1);
        apiRequest.addParam("b", getLanguage());
        apiRequest.addParam("c", item2);

        executeGet(apiRequest);
        return apiCallback;
    }

    /**
     * Sent by GET to the s base URL; state is sent as text in a, followed by the language,
     * duration and code.
     */
    public ResponseCallback reportPlayExit(int state, String duration, String code) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "yx";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", String.valueOf(state));
        apiRequest.addParam("b", getLanguage());

        apiRequest.addParam("c", duration);
        apiRequest.addParam("d", code);
        executeGet(apiRequest);
        return apiCallback;
    }

    /**
     * The slots reverse the parameter order: count goes to a and pageID to b.
     */
    public ResponseCallback reportPlayBegin(int pageID, int count) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("y");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "yb";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", String.valueOf(count));
        apiRequest.addParam("b", String.valueOf(pageID));
        apiRequest.addParam("c", getLanguage());

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Slots: pageID in a, position in b, count in c and groupID in d, each sent as text.
     */
    public ResponseCallback reportPlayClip(int pageID, int position, int groupID, int count) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("y");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "yc";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", String.valueOf(pageID));
        apiRequest.addParam("b", String.valueOf(position));
        apiRequest.addParam("c", String.valueOf(count));
        apiRequest.addParam("d", String.valueOf(groupID));
        apiRequest.addParam("e", getLanguage());

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Posts the code and the language to the y base URL.
     */
    public ResponseCallback reportPlayDetail(String code) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("y");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "yd";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", code);
        apiRequest.addParam("b", getLanguage());

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Slot order differs from parameter order: conTime goes to d and failCount to e.
     */
    public ResponseCallback reportPlayEnd(String code, int occurCount, int failCount, int conTime, int aconTime) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("y");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ye";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", code);
        apiRequest.addParam("b", getLanguage());
        apiRequest.addParam("c", String.valueOf(occurCount));
        apiRequest.addParam("d", String.valueOf(conTime));
        apiRequest.addParam("e", String.valueOf(failCount));
        apiRequest.addParam("f", String.valueOf(aconTime));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Same shape as reportPlayDetail under the method string yf.
     */
    public ResponseCallback reportPlayFrame(String code) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("y");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "yf";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", code);
        apiRequest.addParam("b", getLanguage());

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * The identity map is merged before the method string is set; neither userParams nor
     * deviceParams holds a key a, so this order gives the same fields as setting a first.
     */
    public ResponseCallback reportVideoJump(String duration, String requestCount, String url, int code, String token) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        String requestMethod = "vj";
        apiRequest.put("a", requestMethod);
        apiRequest.addParam("a", duration);
        apiRequest.addParam("b", requestCount);
        apiRequest.addParam("c", url);
        apiRequest.addParam("d", code);
        apiRequest.addParam("e", token);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * d is sent only when duration is non-empty; the int code is passed as a number.
     */
    public ResponseCallback reportVideoLike(String url, String requestCount, int code, String duration, String token,
                                            String transactionid, String tag) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vl";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", url);
        apiRequest.addParam("b", requestCount);
        apiRequest.addParam("c", code);
        apiRequest.addParam("f", transactionid);
        if ( !TextUtils.isEmpty(duration)) {
            apiRequest.addParam("d", duration);
        }

        apiRequest.addParam("e", token);
        apiRequest.addParam("g", tag);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * state is passed to addParam as an int, not as text.
     */
    public ResponseCallback reportPlayCache(String url, String requestCount, String distance, int state) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("y");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);

        String requestMethod = "yzc";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", url);
        apiRequest.addParam("b", requestCount);
        apiRequest.addParam("c", distance);
        apiRequest.addParam("d", state);
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * b is sent only for a non-null keyword; id and count are passed as ints.
     */
    public ResponseCallback reportSceneHit(int id, String keyword, int count) {

        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sh";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", id);
        if (null != keyword) {
            apiRequest.addParam("b", keyword);
        }
        apiRequest.addParam("c", count);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * A ready user's non-empty f is also sent in c. b always gets the cached e from commonParams,
     * which is "" until requestDuid succeeds.
     */
    public ResponseCallback reportPlayHit(String params0, int params1) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("y");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "yh";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);

            String params2 = (String) userParams.get("f");
            if ( !TextUtils.isEmpty(params2)) {
                apiRequest.addParam("c", params2);
            }
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        Object objDUID = commonParams.get("e");
        apiRequest.addParam("b", objDUID);
        apiRequest.addParam("d", params1);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * params2 goes to b and params1 to c, crossing the parameter order.
     */
    public ResponseCallback reportPlayInterval(String params0, int params1, int params2, int params3) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("y");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "yi";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);

        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", String.valueOf(params2));
        apiRequest.addParam("c", String.valueOf(params1));
        apiRequest.addParam("d", String.valueOf(params3));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * String.valueOf on the String params3 and params4 turns a null into the text "null" rather
     * than leaving the slot out.
     */
    public ResponseCallback reportPlayJump(String params0, int params1, int params2, String params3, String params4) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("y");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "yj";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", String.valueOf(params2));
        apiRequest.addParam("c", String.valueOf(params1));
        apiRequest.addParam("d", String.valueOf(params3));
        apiRequest.addParam("e", String.valueOf(params4));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Posts the two strings in a and b to the y base URL.
     */
    public ResponseCallback reportPlayKey(String params0, String params1) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("y");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "yk";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", params1);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Both int values are sent as text in b and c.
     */
    public ResponseCallback reportVideoQuality(String jallarixID, int params1, int params2) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vq";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", jallarixID);
        apiRequest.addParam("b", String.valueOf(params1));
        apiRequest.addParam("c", String.valueOf(params2));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Like reportVideoJump, it merges the identity map before setting the method string, which is
     * harmless because neither map holds a key a.
     */
    public ResponseCallback reportUserCollect(String id) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        String requestMethod = "uc";
        apiRequest.put("a", requestMethod);
        apiRequest.addParam("a", id);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * param1 and param2 go to addParam as ints, while the other slots take strings.
     */
    public ResponseCallback reportVideoRate(String param0, int param1, int param2, String param3, String param4,
                                            String param5, String requestCount) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vr";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param0);
        apiRequest.addParam("b", param1);
        apiRequest.addParam("c", param2);
        apiRequest.addParam("d", param3);
        apiRequest.addParam("e", param4);
        apiRequest.addParam("f", param5);
        apiRequest.addParam("g", requestCount);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Posts the two strings in a and b to the v base URL.
     */
    public ResponseCallback reportVideoStart(String params0, String params1) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vs";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", params1);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * g and i are sent only when params6 and params7 are non-empty; this call uses no h slot.
     */
    public ResponseCallback reportPageBegin(String params0, String params1, String params2, String params3,
                                            String params4,
                                            String params5, String params6, String params7) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("p");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "pb";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", params1);
        apiRequest.addParam("c", params2);
        apiRequest.addParam("d", params3);
        apiRequest.addParam("e", params4);
        apiRequest.addParam("f", params5);
        if ( !TextUtils.isEmpty(params6)) {
            apiRequest.addParam("g", params6);
        }
        if (!TextUtils.isEmpty(params7)) {
            apiRequest.addParam("i", params7);
        }

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * h and i are sent only when params7 and requestCount are non-empty; a to g are always added.
     */
    public ResponseCallback reportPageClick(String params0, String params1, String params2, String params3,
                                            String params4,
                                            String params5, String params6, String params7, String requestCount) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("p");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "pc";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", params1);
        apiRequest.addParam("c", params2);
        apiRequest.addParam("d", params3);
        apiRequest.addParam("e", params4);
        apiRequest.addParam("f", params5);
        apiRequest.addParam("g", params6);
        if ( !TextUtils.isEmpty(params7)) {
            apiRequest.addParam("h", params7);
        }
        if ( !TextUtils.isEmpty(requestCount)) {
            apiRequest.addParam("i", requestCount);
        }
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Posts the two strings in a and b to the p base URL.
     */
    public ResponseCallback reportPageDuration(String params0, String params1) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("p");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "pd";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", params1);
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Same shape as reportPageDuration under the method string pe.
     */
    public ResponseCallback reportPageEnd(String params0, String params1) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("p");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "pe";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", params1);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends three strings in a to c.
     */
    public ResponseCallback reportPageFlow(String params0, String params1, String params2) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("p");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "pf";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", params1);
        apiRequest.addParam("c", params2);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * The group calls below use the URL key g and the usual readiness choice.
     */
    public ResponseCallback requestGroupAdd(String param1, String param2, String param3) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ga";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);
        apiRequest.addParam("c", param3);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends the three strings in a to c.
     */
    public ResponseCallback requestGroupList(String params0, String params1, String params2) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gl";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("b", params1);
        apiRequest.addParam("c", params2);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Uses word keys id, mode, source and traceId instead of letter slots; followerID is passed as
     * a long.
     */
    public ResponseCallback requestManageFollow(long followerID, String mode, String source, String traceId) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "managefollowrequest";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        apiRequest.addParam("id", followerID);
        apiRequest.addParam("mode", mode);
        apiRequest.addParam("source", source);
        apiRequest.addParam("traceId", traceId);
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * id is sent only when userID is positive, so 0 or -1 leaves it out; pageSize and order are
     * always added.
     */
    public ResponseCallback requestFollowRequestList(long userID, int pageSize, String order) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "followrequestlist";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        if (userID > 0) {
            apiRequest.addParam("id", userID);
        }
        apiRequest.addParam("pageSize", pageSize);
        apiRequest.addParam("order", order);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends the single argument in a.
     */
    public ResponseCallback requestGroupInfo(String params0) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gb";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * groupID goes to b and autoGroup to c, both as ints.
     */
    public ResponseCallback requestGroupJoin(String action, int groupID, int autoGroup) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gc";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", action);
        apiRequest.addParam("c", autoGroup);
        apiRequest.addParam("b", groupID);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * params1 goes to b and params2 to c, as ints.
     */
    public ResponseCallback requestGroupLeave(String params0, int params1, int params2) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gd";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        apiRequest.addParam("c", params2);
        apiRequest.addParam("b", params1);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends the single argument in a.
     */
    public ResponseCallback requestGroupExit(String params0) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ge";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * videoTime goes to b and videoId to c as text; this call uses no a slot.
     */
    public ResponseCallback reportVideoTime(int videoId, int videoTime) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vt";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("b", String.valueOf(videoTime));
        apiRequest.addParam("c", String.valueOf(videoId));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * param2 goes to b and param3 to c, all three as text.
     */
    public ResponseCallback requestUserDelete(int param1, int param2, int param3) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ud";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", String.valueOf(param1));
        apiRequest.addParam("c", String.valueOf(param3));
        apiRequest.addParam("b", String.valueOf(param2));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * String.valueOf on the String param1 makes a null param1 the text "null"; the five ints
     * follow in b to f.
     */
    public ResponseCallback requestMessageGet(String param1, int param2, int param3, int param4, int param5,
                                              int param6) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("m");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "mg";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", String.valueOf(param1));
        apiRequest.addParam("b", String.valueOf(param2));
        apiRequest.addParam("c", String.valueOf(param3));
        apiRequest.addParam("d", String.valueOf(param4));
        apiRequest.addParam("e", String.valueOf(param5));
        apiRequest.addParam("f", String.valueOf(param6));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Posts the two strings in a and b to the m base URL.
     */
    public ResponseCallback requestMessageHistory(String param1, String param2) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("m");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "mh";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * f is sent only when longtime is positive; the three ints go to b to d as numbers.
     */
    public ResponseCallback requestMessageInbox(String param1, int param2, int param3, int param4, String param5,
                                                long longtime) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("m");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "mi";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);
        apiRequest.addParam("c", param3);
        apiRequest.addParam("d", param4);
        apiRequest.addParam("e", param5);
        if (longtime > 0) {
            apiRequest.addParam("f", longtime);
        }

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * param3 is passed to addParam as an int.
     */
    public ResponseCallback reportVideoUpload(String param1, String param2, int param3) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vu";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);
        apiRequest.addParam("c", param3);
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * The search calls use the URL key search; pageIndex and pageSize are passed as ints.
     */
    public ResponseCallback searchUser(String keyword, int pageIndex, int pageSize) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("search");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "searchuser";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", keyword);
        apiRequest.addParam("b", pageIndex);

        apiRequest.addParam("c", pageSize);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Sends the keyword in a and pageSize in b.
     */
    public ResponseCallback suggestUser(String keyword, int pageSize) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("search");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "suggestuser";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", keyword);
        apiRequest.addParam("b", pageSize);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Same shape as suggestUser under the method string suggestvideo.
     */
    public ResponseCallback suggestVideo(String keyword, int pageSize) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("search");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "suggestvideo";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", keyword);
        apiRequest.addParam("b", pageSize);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Same shape again under the method string suggest.
     */
    public ResponseCallback suggestKeyword(String keyword, int pageSize) {

        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("search");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "suggest";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", keyword);
        apiRequest.addParam("b", pageSize);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * category goes to d after the keyword and the two ints.
     */
    public ResponseCallback searchVideo(String keyword, int pageIndex, int pageSize, String category) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("search");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "searchvideo";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", keyword);
        apiRequest.addParam("b", pageIndex);
        apiRequest.addParam("c", pageSize);
        apiRequest.addParam("d", category);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Uses the URL key h and sends no arguments of its own, only commonParams and the chosen
     * identity map.
     */
    public ResponseCallback requestHomeAll() {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("h");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ha";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Sends the single argument in a.
     */
    public ResponseCallback requestGroupFollow(String param1) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gf";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Same shape as requestGroupFollow under the method string gg.
     */
    public ResponseCallback requestGroupUnfollow(String param1) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gg";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * param2 and param3 go to b and c as ints.
     */
    public ResponseCallback requestGroupHot(String param1, int param2, int param3) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gh";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);
        apiRequest.addParam("c", param3);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends the two strings in a and b.
     */
    public ResponseCallback requestGroupInvite(String param1, String param2) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gi";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends the single argument in a.
     */
    public ResponseCallback requestGroupJoinCheck(String param1) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gj";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Uses the URL key u, as do the other user calls below.
     */
    public ResponseCallback requestUserEdit(String param1, String param2) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ue";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Sends the single argument in a.
     */
    public ResponseCallback requestGroupKick(String params0) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("g");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gk";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", params0);
        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Posts to the s base URL with the two strings in a and b.
     */
    public ResponseCallback requestShareWeibo(String param1, String param2) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sw";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends the two strings in a and b.
     */
    public ResponseCallback requestUserFollow(String param1, String param2) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "uf";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Sends the three strings in a to c.
     */
    public ResponseCallback requestUserKey(String param1, String param2, String param3) {

        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "uk";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);
        apiRequest.addParam("c", param3);
        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Sends the single argument in a.
     */
    public ResponseCallback requestUserHistory(String param1) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "uh";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends the two strings in a and b.
     */
    public ResponseCallback requestUserList(String param1, String param2) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ul";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Same shape as requestUserList under the method string um.
     */
    public ResponseCallback requestUserMessage(String param1, String param2) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "um";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);
        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Sends the single argument in a.
     */
    public ResponseCallback requestUserPhoto(String param1) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "up";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Sends the three strings in a to c.
     */
    public ResponseCallback requestUserQuery(String param1, String param2, String param3) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "uq";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", param1);
        apiRequest.addParam("b", param2);
        apiRequest.addParam("c", param3);

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends the single argument in a.
     */
    public ResponseCallback requestUserRecommend(String param1) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ur";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        apiRequest.addParam("a", param1);
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends no arguments of its own.
     */
    public ResponseCallback requestUserNotice() {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "un";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Sends no arguments of its own.
     */
    public ResponseCallback requestUserOnline() {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "uo";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * param1 is passed to addParam as an int.
     */
    public ResponseCallback requestUserTop(int param1) {

        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("u");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ut";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        apiRequest.addParam("a", param1);
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Uses slots c, d and f only; param3 is passed as an int.
     */
    public ResponseCallback reportVideoZoom(String param0, String param2, int param3) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("v");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "vz";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("c", param0);
        apiRequest.addParam("d", param2);
        apiRequest.addParam("f", param3);
        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * item3 goes to c and item2 to d, as in reportTimeZone; item5 goes to e and item4 to f, and
     * there is no h condition.
     */
    public ResponseCallback reportTimeInfo(String item1, int item2, int item3, String item4, String item5) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("t");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "ti";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", getLanguage());

        apiRequest.addParam("b", item1);
        apiRequest.addParam("c", String.valueOf(item3));
        apiRequest.addParam("d", String.valueOf(item2));
        apiRequest.addParam("f", item4);
        apiRequest.addParam("e", item5);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Sent by GET to the ad base URL. params1 goes under the word key duid, kept apart from the
     * cached e in commonParams.
     */
    public ResponseCallback requestAdConfig(String params0, String params1) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("ad");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "a";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", getLanguage());
        apiRequest.addParam("b", params0);
        apiRequest.addParam("duid", params1);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Sent by GET with the single argument in a.
     */
    public ResponseCallback requestAdCheck(String params0) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("ad");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "c";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        apiRequest.addParam("a", params0);
        executeGet(apiRequest);
        return apiCallback;
    }

    /**
     * Packs the three arrays into one JSON array string sent in a. position sets the count, so
     * data and signal must be at least as long, or the loop throws ArrayIndexOutOfBoundsException.
     * Example: positions 3 and 7 give an array of two objects, each with position, signedData and
     * signature.
     */
    public ResponseCallback requestAdPositions(int[] position, String[] data, String[] signal) {

        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("ad");

        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "d";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        final JSONArray jsonArray = new JSONArray();
        // Elements are paired by index, so data[i] and signal[i] belong to position[i].
        for (int index = 0; index < position.length; index++) {

            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("position", position[index]);
                jsonObj.put("signedData", data[index]);
                jsonObj.put("signature", signal[index]);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            jsonArray.put(jsonObj);
        }

        apiRequest.addParam("a", jsonArray.toString());
        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Sends no identity map. The list is Base64-encoded with NO_WRAP, so the result is one line:
     * "ab" becomes "YWI=". getBytes uses the platform default charset, and a null applist throws
     * before any request is built.
     */
    public ResponseCallback recordAppList(String applist) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "recordapplist";
        apiRequest.put("a", requestMethod);
        apiRequest.addParam("a", Base64.encodeToString(applist.getBytes(), Base64.NO_WRAP));

        executePost(apiRequest);

        return apiCallback;
    }

    /**
     * Uses the URL key push and a language trimmed to at most two underscore-separated parts,
     * followed by the five strings in b to f.
     */
    public ResponseCallback requestTagList(String params0, String params1, String params2, String params3,
                                           String params4) {
        ResponseCallback apiCallback = new ResponseCallback();
        String requestURL = getApiUrl("push");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "gettag";
        apiRequest.put("a", requestMethod);
        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }
        String language = getLanguage();
        // Example: "zh_CN_#Hans" splits into three parts and becomes "zh_CN", while "en_US" and
        // "en" have two or fewer parts and are sent unchanged.
        final String[] lang = language.split("_");
        if (lang.length > 2) {
            language = lang[0] + "_" + lang[1];
        }
        apiRequest.addParam("a", language);
        apiRequest.addParam("b", params0);
        apiRequest.addParam("c", params1);
        apiRequest.addParam("d", params2);
        apiRequest.addParam("e", params3);
        apiRequest.addParam("f", params4);

        executePost(apiRequest);
        return apiCallback;
    }

    /**
     * Sent by GET with key and value in a and b.
     */
    public ResponseCallback requestShareUpload(String key, String value) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "su";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("a", key);
        apiRequest.addParam("b", value);

        executeGet(apiRequest);

        return apiCallback;
    }

    /**
     * Sent by GET. A ready user's f is also added under the word key auid, and the cached e goes
     * under duid whatever the login state, which is "" until requestDuid succeeds.
     */
    public ResponseCallback requestShareVerify(String jallarixID, String url) {
        ResponseCallback apiCallback = new ResponseCallback();

        String requestURL = getApiUrl("s");
        ApiRequest apiRequest = newDefaultRequest(requestURL, apiCallback);
        String requestMethod = "sv";
        apiRequest.put("a", requestMethod);

        boolean userState = isUserReady();
        if (userState) {
            apiRequest.mergeParams(userParams);
            apiRequest.addParam("auid", userParams.get("f"));
        } else {
            apiRequest.mergeParams(deviceParams);
        }

        apiRequest.addParam("b", url);

        apiRequest.addParam("c", jallarixID);
        apiRequest.addParam("duid", commonParams.get("e"));

        executeGet(apiRequest);

        return apiCallback;
    }
}
