/*
 * Gives the chat's input panel a name in com.app.chat.input. It adds no behaviour and passes its
 * views and both callbacks unchanged to core.main.widgets.input.InputPanel, which does all the
 * work.
 */
package com.app.chat.input;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import core.main.tools.errors.ui.messages.ErrorMessage;

import java.util.function.Consumer;

/** The chat input's name for the chat's input panel. */
public class InputPanel extends core.main.widgets.input.InputPanel {
    public InputPanel(View panel, EditText editText, ImageButton sendButton, Consumer<String> onSend,
                      Consumer<ErrorMessage> onError) {
        super(panel, editText, sendButton, onSend, onError);
    }
}
