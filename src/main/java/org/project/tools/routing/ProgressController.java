package org.project.tools.routing;

import android.app.Dialog;

/** The progress dialog shown over a screen, if one is; dismissed before the next screen starts. */
public class ProgressController {
    public Dialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
