package app.core.tools.dialogs.model.message;

import com.core.tools.message.model.text.TextMessage;

/** A plain text message for a login screen. */
public class Message extends TextMessage {
    public Message(String text) {
        super(text);
    }
}
