/*
 * Checked exception whose only content is the message passed to Exception.
 */
package com.synorio.slideshow.videomakerfree.exceptions;

public class GooglePlayServicesOutDatedException extends Exception{
     public GooglePlayServicesOutDatedException(String message) {
        super(message);
    }
}
