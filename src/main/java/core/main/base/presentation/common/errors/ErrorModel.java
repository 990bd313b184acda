package core.main.base.presentation.common.errors;

import app.shared.core.errors.handling.base.ErrorInfo;

/** A room error as the waiting room shows it: its message and the server's code. */
public class ErrorModel extends ErrorInfo {
    public ErrorModel(String message, Integer code) {
        super(message, code);
    }
}
