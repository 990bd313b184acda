package app.core.common.ui.error.handler;

/** An error as a login screen shows it. */
public class ErrorInfo {
    public final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }
}
