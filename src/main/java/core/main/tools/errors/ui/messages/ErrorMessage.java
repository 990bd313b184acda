package core.main.tools.errors.ui.messages;

/** An error's text as a screen shows it. */
public class ErrorMessage {
    public final String text;

    public ErrorMessage(String text) {
        this.text = text;
    }
}
