package sources.app.tools.messages.model.text;

/** sources' name of a plain text message. */
public class TextMessage extends com.core.tools.message.model.text.TextMessage {
    public TextMessage(String text) {
        super(text);
    }
}
