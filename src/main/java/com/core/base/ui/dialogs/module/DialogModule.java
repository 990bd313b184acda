package com.core.base.ui.dialogs.module;

import com.core.tools.view.dialog.builder.DialogFactory;
import com.core.tools.view.dialog.builder.manager.DialogManager;

/** The sign-in screens' dialogs: a screen's own dialog manager. */
public class DialogModule {
    public DialogManager<DialogFactory> provideDialogManager() {
        return new DialogManager<>(new DialogFactory());
    }
}
