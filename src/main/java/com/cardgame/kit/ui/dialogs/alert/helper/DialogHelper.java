/*
 * Hands out dialog builders that record each confirm dialog they show in one list per helper.
 * release() dismisses every recorded dialog, typically when the screen goes away.
 */
package com.cardgame.kit.ui.dialogs.alert.helper;

import android.content.Context;

import com.cardgame.kit.ui.dialogs.alert.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

/** Gives a screen its dialog builders and dismisses what they show when the screen goes. */
public class DialogHelper<B> {
    private final List<androidx.appcompat.app.AlertDialog> shown = new ArrayList<>();

    public DialogBuilder create(Context context) {
        return new DialogBuilder(context) {
            @Override
            public androidx.appcompat.app.AlertDialog showConfirmDialog(String title, String message,
                    android.content.DialogInterface.OnClickListener ok, android.content.DialogInterface.OnClickListener cancel) {
                androidx.appcompat.app.AlertDialog dialog = super.showConfirmDialog(title, message, ok, cancel);
                // Recorded only after show returns, so release dismisses only dialogs that were
                // actually shown.
                shown.add(dialog);
                return dialog;
            }
        };
    }

    public void release() {
        for (androidx.appcompat.app.AlertDialog dialog : shown) {
            dialog.dismiss();
        }
        // Emptied after dismissing, so a second release does not dismiss the same dialogs again.
        shown.clear();
    }
}
