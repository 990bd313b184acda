/*
 * Unchecked exception for a failed image upload, whose getMessage returns the message string
 * passed to the constructor.
 */
package com.norbenor.app.common.data.exceptions;

public class ImageUploadingException extends RuntimeException {

    public final String message;

    public ImageUploadingException(int errorCode, String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
