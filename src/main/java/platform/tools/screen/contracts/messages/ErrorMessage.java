package platform.tools.screen.contracts.messages;

/** platform's name of a plain text message (an error's). */
public class ErrorMessage extends com.core.tools.message.model.text.TextMessage {
    public ErrorMessage(String text) {
        super(text);
    }
}
