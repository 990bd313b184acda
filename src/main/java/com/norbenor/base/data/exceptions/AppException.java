/*
 * Unchecked exception that carries an int error code and an optional message, and prints both in
 * toString; the code may be one of the two constants here or any other int.
 */
package com.norbenor.base.data.exceptions;

import lombok.Getter;

@Getter
public class AppException extends RuntimeException {

    public static final int NO_INTERNET = 99;

    public static final int SOMETHING_WENT_WRONG = 321;

    public final int code;

    public final String message;

    /**
     * Chains to the two-argument constructor, so message stays null.
     */
    public AppException(int code) {
        this(code, null);
    }

    public AppException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return new StringBuilder("AppException{code=").append(code)
                .append(", message='").append(message).append('\'').append('}').toString();
    }
}
