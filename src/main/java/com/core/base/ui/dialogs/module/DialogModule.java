/*
 * Supplies dialog managers for the screens. Each provideDialogManager call returns a new
 * DialogManager with its own DialogFactory, so screens never share one open dialog.
 */
package com.core.base.ui.dialogs.module;

import com.cardgame.core.di.providers.component.ComponentProvider;
import com.core.tools.view.dialog.builder.DialogFactory;
import com.core.tools.view.dialog.builder.manager.DialogManager;

/** The sign-in screens' dialogs: a screen's own dialog manager. */
public class DialogModule extends ComponentProvider {
    public DialogModule(Object component) {
        super(component);
    }

    public DialogManager<DialogFactory> provideDialogManager() {
        return new DialogManager<>(new DialogFactory());
    }
}
