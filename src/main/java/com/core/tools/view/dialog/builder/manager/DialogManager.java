package com.core.tools.view.dialog.builder.manager;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.core.tools.view.dialog.builder.DialogFactory;

/** Shows one dialog at a time on the activity it is attached to. */
public class DialogManager<F extends DialogFactory> {
    public final F factory;
    public Activity activity;
    public AlertDialog dialog;

    public DialogManager(F factory) {
        this.factory = factory;
    }

    public DialogManager<F> attach(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** A message with its OK button and, when given, a cancel button. */
    public void showMessageDialog(String title, String message, String ok, DialogInterface.OnClickListener onOk,
                                  String cancel, DialogInterface.OnClickListener onCancel) {
        dismiss();
        AlertDialog.Builder builder = factory.builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(ok, onOk).setCancelable(false);
        if (cancel != null) {
            builder.setNegativeButton(cancel, onCancel);
        }
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
