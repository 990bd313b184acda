package app.tools.ui.dialogs.manager.holder;

import android.app.Activity;
import android.content.DialogInterface;

import app.tools.ui.dialogs.manager.DialogBuilder;

/** The game screen's dialog manager (com.project's): one dialog at a time on the activity it is given. */
public class DialogManager<B extends DialogBuilder> extends com.project.tools.dialogs.manager.core.impl.DialogManager<B> {
    public DialogManager(B builder) {
        super(builder);
    }

    @Override
    public DialogManager<B> with(Activity activity) {
        attach(activity);
        return this;
    }

    public void showDialog(String title, String message, String ok, DialogInterface.OnClickListener onOk,
                           String cancel, DialogInterface.OnClickListener onCancel) {
        showMessageDialog(title, message, ok, onOk, cancel, onCancel);
    }

    /** A message with its OK button, and a cancel button when its listener is given. */
    public void showMessage(String title, String message, DialogInterface.OnClickListener onOk,
                            DialogInterface.OnClickListener onCancel) {
        showMessageDialog(title, message, activity.getString(android.R.string.ok), onOk,
                onCancel != null ? activity.getString(android.R.string.cancel) : null, onCancel);
    }

    /** A question with its yes and no buttons. */
    public void showQuestion(String message, DialogInterface.OnClickListener onYes, DialogInterface.OnClickListener onNo) {
        showMessageDialog(null, message, activity.getString(android.R.string.yes), onYes,
                activity.getString(android.R.string.no), onNo);
    }
}
