package app.common;

/**
 * A result as the lobby shows it: its status (0 data, 1 loading, 2 failed, 3 nothing asked yet),
 * its data, and a failure's error or message.
 */
public class ResultModel<T> {
    public final int status;
    public final T data;
    public final Throwable error;
    public final String message;

    public ResultModel(int status, T data, Throwable error, String message) {
        this.status = status;
        this.data = data;
        this.error = error;
        this.message = message;
    }
}
