/*
 * Keeps only the latest outcome; a second onResponse overwrites the first.
 */
package com.jallarix.api;

/**
 * Keeps the status (0 success, 1 failure, -1 while no answer came) and the result of a request,
 * for the caller to read once the call has returned.
 */
public class ResponseCallback implements ApiRequest.ApiCallback {

    /**
     * volatile, so values written by one thread are seen by another; status and result are written
     * one after the other, not together.
     */
    private volatile int status = -1;

    private volatile Object result;

    @Override
    public void onResponse(Object aObject, int subCmd, Object reqParam) {
        status = subCmd;
        result = reqParam;
    }

    public int getStatus() {
        return status;
    }

    public Object getResult() {
        return result;
    }
}
