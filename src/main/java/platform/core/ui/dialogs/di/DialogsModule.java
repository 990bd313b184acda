package platform.core.ui.dialogs.di;

import platform.tools.android.dialogs.base.DialogBuilder;
import platform.tools.android.dialogs.base.manager.DialogManager;

/** platform's dialog module, holding the screen's component: a screen's own dialog manager. */
public class DialogsModule {
    public final Object component;

    public DialogsModule(Object component) {
        this.component = component;
    }

    public DialogManager<DialogBuilder> provideDialogManager() {
        return new DialogManager<>(new DialogBuilder());
    }
}
