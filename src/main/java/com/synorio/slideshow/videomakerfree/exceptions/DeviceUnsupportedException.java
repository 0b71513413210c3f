/*
 * Checked exception whose only content is the message passed to Exception.
 */
package com.synorio.slideshow.videomakerfree.exceptions;

public class DeviceUnsupportedException extends Exception{
    public DeviceUnsupportedException(String message) {
        super(message);
    }
}
