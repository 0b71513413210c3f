/*
 * Serializable, so a whole instance can be carried in an Intent or Bundle.
 */
package com.dordeno.jallarix.common.model;

import java.io.Serializable;

/**
 * One todo: its code and its JSON parameter.
 */
public class TODOParamModel implements Serializable {
    public int mTODOCode;
    public String mJsonParam;
}
