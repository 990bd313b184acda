package app.shared.main.features.shared.data.status;

/** A state as the room service shows it: its status (0 none, 1 data, 2 failed, 3 closed), data and error. */
public class StatusResult {
    public final int status;
    public final Object data;
    public final Throwable error;

    public StatusResult(int status, Object data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }
}
