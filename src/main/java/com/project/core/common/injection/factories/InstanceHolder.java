package com.project.core.common.injection.factories;

import com.project.tools.dialogs.manager.core.DialogBuilder;
import com.project.tools.dialogs.manager.core.impl.DialogManager;

/** com.project's dialog module, holding the screen's component: a screen's own dialog manager. */
public class InstanceHolder {
    public final Object component;

    public InstanceHolder(Object component) {
        this.component = component;
    }

    public DialogManager<DialogBuilder> provideDialogManager() {
        return new DialogManager<>(new DialogBuilder());
    }
}
