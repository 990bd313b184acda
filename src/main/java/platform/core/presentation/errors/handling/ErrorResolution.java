package platform.core.presentation.errors.handling;

/** An error as a platform screen shows it: its message. */
public class ErrorResolution {
    public final String message;

    public ErrorResolution(String message) {
        this.message = message;
    }
}
