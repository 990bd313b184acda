package com.core.base.error.handling.common;

/** An error as a screen shows it. */
public class ErrorInfo {
    public final String message;
    public final int code;

    public ErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
