/*
 * Checked exception with a message, plus a static errorCode shared by all instances.
 */
package com.synorio.slideshow.videomakerfree.exceptions;

public class UnknownErrorException extends Exception {
    public static int errorCode;

    public UnknownErrorException(String message) {
        super(message);
    }
}
