/*
 * Immutable value returned by HttpRequester; all three fields are final and set only by the
 * constructor. A transport failure is the case where isSuccess is false and getErrorCode is empty.
 */
package com.jallarix.api.net.http;

/**
 * The outcome of one HTTP call.
 */
public class HttpResult {

    private final boolean success;

    private final String response;

    private final String errorCode;

    /**
     * @param response  the body (the error body on a failed status, the error text when no
     *                  answer came)
     * @param errorCode the HTTP status as text when it failed, "" on success or with no answer
     */
    public HttpResult(boolean success, String response, String errorCode) {
        this.success = success;
        this.response = response;
        this.errorCode = errorCode;
    }

    /**
     * True for a 2xx status.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getResponse() {
        return response;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
