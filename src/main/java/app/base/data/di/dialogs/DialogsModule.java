package app.base.data.di.dialogs;

import app.tools.ui.dialogs.manager.DialogBuilder;
import app.tools.ui.dialogs.manager.holder.DialogManager;

/** The game screen's dialogs: one dialog manager on the dialogs' builder. */
public class DialogsModule {
    public DialogManager<DialogBuilder> provideDialogManager() {
        return new DialogManager<>(new DialogBuilder());
    }
}
