/*
 * Hands DialogManager a fresh AlertDialog builder for the given context on each call.
 */
package com.core.tools.view.dialog.builder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Builds the screens' dialogs. */
public class DialogFactory {
    public AlertDialog.Builder builder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
