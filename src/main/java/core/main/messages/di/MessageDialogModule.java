package core.main.messages.di;

import core.main.tools.ui.dialogs.builder.managers.MessageDialogManager;
import core.main.ui.dialogs.info.InfoDialog;

/** Makes the waiting room's message dialog manager. */
public class MessageDialogModule {
    public MessageDialogManager<InfoDialog> messageDialogManager() {
        return new MessageDialogManager<>(new InfoDialog());
    }
}
