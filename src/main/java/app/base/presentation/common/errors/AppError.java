package app.base.presentation.common.errors;

import h.a.c.e.a.b.ErrorResponse;

/** An error as a screen shows it: its type (null when the screen has no way of its own to show it), code and message. */
public class AppError extends ErrorResponse {
    public final String type;

    public AppError(String type, Integer code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }
}
