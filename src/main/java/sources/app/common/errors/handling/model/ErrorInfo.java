package sources.app.common.errors.handling.model;

/** sources' name of an error as a screen shows it. */
public class ErrorInfo extends com.core.base.error.handling.common.ErrorInfo {
    public ErrorInfo(String message, int code) {
        super(message, code);
    }
}
