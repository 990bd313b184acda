package core.main.widgets.input;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import core.main.tools.errors.ui.messages.ErrorMessage;

import java.util.function.Consumer;

/**
 * The chat's input: the send button hands the typed text on and clears the field; an empty text
 * is not sent. Inactive, it takes no input.
 */
public class InputPanel {
    public final View panel;
    public final EditText editText;
    public final ImageButton sendButton;

    public InputPanel(View panel, EditText editText, ImageButton sendButton, Consumer<String> onSend,
                      Consumer<ErrorMessage> onError) {
        this.panel = panel;
        this.editText = editText;
        this.sendButton = sendButton;
        sendButton.setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (!text.isEmpty()) {
                editText.setText("");
                onSend.accept(text);
            }
        });
    }

    public void setActive(boolean active) {
        editText.setEnabled(active);
        sendButton.setEnabled(active);
    }

    public void insertText(String text) {
        editText.getText().insert(editText.getSelectionStart(), text);
    }
}
