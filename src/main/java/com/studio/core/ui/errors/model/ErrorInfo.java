package com.studio.core.ui.errors.model;

/** An error as an account-link screen shows it; the code, when there is one, picks what the screen does. */
public class ErrorInfo {
    public final String message;
    public final Integer code;

    public ErrorInfo(String message, Integer code) {
        this.message = message;
        this.code = code;
    }
}
