package com.project.tools.dialogs.manager.core.impl;

import android.app.Activity;
import android.content.DialogInterface;

import com.project.tools.dialogs.manager.core.DialogBuilder;

/** com.project's dialog manager: one dialog at a time on the activity it is given. */
public class DialogManager<B extends DialogBuilder> extends com.core.tools.view.dialog.builder.manager.DialogManager<B> {
    public DialogManager(B builder) {
        super(builder);
    }

    public DialogManager<B> with(Activity activity) {
        attach(activity);
        return this;
    }

    /** A question with its confirming and cancelling buttons. */
    public void showConfirmDialog(String title, String message, String confirm, DialogInterface.OnClickListener onConfirm,
                                  String cancel, DialogInterface.OnClickListener onCancel) {
        showMessageDialog(title, message, confirm, onConfirm, cancel, onCancel);
    }

    public void release() {
        dismiss();
        activity = null;
    }
}
