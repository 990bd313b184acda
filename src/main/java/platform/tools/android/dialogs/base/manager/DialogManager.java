/*
 * Wraps the core dialog manager under platform's names. with() attaches an activity and returns
 * the manager itself, so a call can be chained as with(activity).showAlert(...). showAlert passes
 * its six arguments unchanged and in order to showMessageDialog.
 */
package platform.tools.android.dialogs.base.manager;

import android.app.Activity;
import android.content.DialogInterface;

import platform.tools.android.dialogs.base.DialogBuilder;

/** platform's dialog manager: one dialog at a time on the activity it is given. */
public class DialogManager<B extends DialogBuilder> extends com.core.tools.view.dialog.builder.manager.DialogManager<B> {
    public DialogManager(B builder) {
        super(builder);
    }

    public DialogManager<B> with(Activity activity) {
        attach(activity);
        return this;
    }

    public void showAlert(String title, String message, String ok, DialogInterface.OnClickListener onOk,
                          String cancel, DialogInterface.OnClickListener onCancel) {
        showMessageDialog(title, message, ok, onOk, cancel, onCancel);
    }
}
