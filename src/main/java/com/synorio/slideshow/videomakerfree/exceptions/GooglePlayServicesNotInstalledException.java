/*
 * Checked exception whose only content is the message it passes to Exception.
 */
package com.synorio.slideshow.videomakerfree.exceptions;

public class GooglePlayServicesNotInstalledException extends Exception {

    public GooglePlayServicesNotInstalledException(String message) {
        super(message);
    }
}
