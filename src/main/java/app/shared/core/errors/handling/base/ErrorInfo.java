package app.shared.core.errors.handling.base;

/** An error as a screen shows it: its message and, from the server, its code. */
public class ErrorInfo {
    public final String message;
    public final Integer code;

    public ErrorInfo(String message, Integer code) {
        this.message = message;
        this.code = code;
    }
}
