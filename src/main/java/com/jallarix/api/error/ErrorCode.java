/*
 * Each constant's name repeats its numeric code, and getDesc supplies the English text reported
 * next to that code.
 */
package com.jallarix.api.error;

/**
 * The SDK's own error codes, reported as errCode/errMsg.
 */
public enum ErrorCode {
    code9913(9913, "The server URL is empty"),
    code9980(9980, "The server gave no usable answer"),
    code9999(9999, "The server answer is not JSON");

    private final int code;
    private final String desc;

    ErrorCode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
