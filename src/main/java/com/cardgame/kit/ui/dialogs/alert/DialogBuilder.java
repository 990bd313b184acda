package com.cardgame.kit.ui.dialogs.alert;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Shows the screens' alert dialogs in a context. */
public class DialogBuilder {
    public final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /** A question with OK and Cancel; either listener may be null. */
    public AlertDialog showConfirmDialog(String title, String message, DialogInterface.OnClickListener ok,
                                         DialogInterface.OnClickListener cancel) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, ok)
                .setNegativeButton(android.R.string.cancel, cancel)
                .show();
    }
}
