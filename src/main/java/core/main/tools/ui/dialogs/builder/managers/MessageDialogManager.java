package core.main.tools.ui.dialogs.builder.managers;

import com.core.tools.view.dialog.builder.DialogFactory;
import com.core.tools.view.dialog.builder.manager.DialogManager;

/** The waiting room's message dialogs: one at a time. */
public class MessageDialogManager<F extends DialogFactory> extends DialogManager<F> {
    public MessageDialogManager(F factory) {
        super(factory);
    }

    public void dismissAll() {
        dismiss();
    }
}
