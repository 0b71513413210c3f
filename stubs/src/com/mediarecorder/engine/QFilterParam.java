/*
 * Stand-in for the camera recorder engine's filter parameter (com.mediarecorder.engine.QFilterParam),
 * which is not part of this program: the value of one effect property.
 */
package com.mediarecorder.engine;

public class QFilterParam {
    public int id;
    public int value;
}
