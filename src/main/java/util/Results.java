/*
 * Static factories for ResultModel that set the first constructor argument by kind: 0 for success,
 * 1 for loading and 2 for both error forms.
 */
package util;

import app.common.ResultModel;

/** The lobby's results by status (ResultModel). */
public final class Results {
    private Results() {
    }

    public static <T> ResultModel<T> success(T data) {
        return new ResultModel<>(0, data, null, null);
    }

    public static <T> ResultModel<T> loading() {
        return new ResultModel<>(1, null, null, null);
    }

    public static <T> ResultModel<T> error(Throwable error) {
        // getMessage() is called here, so a null error throws a NullPointerException.
        return new ResultModel<>(2, null, error, error.getMessage());
    }

    /**
     * Unlike error(), this form keeps no Throwable and can carry data along with the message.
     */
    public static <T> ResultModel<T> errorMessage(String message, T data) {
        return new ResultModel<>(2, data, null, message);
    }
}
