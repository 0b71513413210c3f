package com.dordeno.jallarix.sdk.config;

public class ResourceTypeCodes {

    public static final String TYPE_CODE_1 = String.valueOf(1);
    public static final String TYPE_CODE_4 = String.valueOf(4);
    public static final String TYPE_CODE_3 = String.valueOf(3);
    public static final String TYPE_CODE_8 = String.valueOf(8);
    public static final String TYPE_CODE_9 = String.valueOf(9);
    public static final String TYPE_CODE_7 = String.valueOf(7);
    public static final String TYPE_CODE_6 = String.valueOf(6);
    public static final String TYPE_CODE_5 = String.valueOf(5);
    public static final String TYPE_CODE_101 = String.valueOf(101);
    public static final String TYPE_CODE_17 = String.valueOf(17);
}
