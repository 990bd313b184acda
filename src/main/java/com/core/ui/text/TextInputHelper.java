package com.core.ui.text;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** Decorates a form's input: its error clears once the user types in the field again. */
public class TextInputHelper {
    public void decorate(TextInputLayout layout, EditText editText) {
        new TextChangeBinder().bind(editText, text -> {
            if (layout.getError() != null) {
                layout.setError(null);
                layout.setErrorEnabled(false);
            }
        });
    }
}
