/*
 * Forwards an EditText's text to a consumer after every edit, including text set from code,
 * through an added TextWatcher. Each bind call adds another watcher, so binding a field twice
 * feeds both consumers.
 */
package com.core.ui.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.function.Consumer;

/** Hands each change of a field's text to its consumer. */
public class TextChangeBinder {
    public void bind(EditText editText, Consumer<String> consumer) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the whole text after the change, as a String.
                consumer.accept(s.toString());
            }
        });
    }
}
