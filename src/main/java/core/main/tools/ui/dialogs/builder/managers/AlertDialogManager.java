/*
 * Binds the dialog manager to an activity and shows a two-button alert in one chained call: with()
 * attaches the activity and returns the manager, and show() then passes its arguments on.
 */
package core.main.tools.ui.dialogs.builder.managers;

import android.app.Activity;
import android.content.DialogInterface;

import com.core.tools.view.dialog.builder.DialogFactory;
import com.core.tools.view.dialog.builder.manager.DialogManager;

/** The waiting room's alerts: one at a time, on the activity given with with(). */
public class AlertDialogManager<F extends DialogFactory> extends DialogManager<F> {
    public AlertDialogManager(F factory) {
        super(factory);
    }

    public AlertDialogManager<F> with(Activity activity) {
        attach(activity);
        return this;
    }

    /**
     * The title, the message, and each button's label with its click listener reach
     * showMessageDialog unchanged and in the same order.
     */
    public void show(String title, String message, String ok, DialogInterface.OnClickListener onOk,
                     String cancel, DialogInterface.OnClickListener onCancel) {
        showMessageDialog(title, message, ok, onOk, cancel, onCancel);
    }
}
