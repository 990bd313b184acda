package com.studio.tools.ui.dialogs.message.manager;

import android.app.Activity;
import android.content.DialogInterface;

import com.studio.tools.ui.dialogs.message.MessageDialog;

/** Shows one message dialog at a time on the activity it is given (the client's DialogManager). */
public class DialogManager<D extends MessageDialog> extends com.core.tools.view.dialog.builder.manager.DialogManager<D> {
    public DialogManager(D factory) {
        super(factory);
    }

    public DialogManager<D> with(Activity activity) {
        attach(activity);
        return this;
    }

    public void show(String title, String message, String ok, DialogInterface.OnClickListener onOk,
                     String cancel, DialogInterface.OnClickListener onCancel) {
        showMessageDialog(title, message, ok, onOk, cancel, onCancel);
    }
}
