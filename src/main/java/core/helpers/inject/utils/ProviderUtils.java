package core.helpers.inject.utils;

import core.main.base.modules.ui.dialogs.AlertDialogModule;
import core.main.messages.di.MessageDialogModule;

import javax.inject.Provider;

/** The waiting room's providers that its onCreate names: the screen's component and its dialog managers. */
public final class ProviderUtils {
    private ProviderUtils() {
    }

    public static Provider wrapActivityComponent(Provider provider) {
        return provider;
    }

    public static Provider messageDialogManager(MessageDialogModule module) {
        return module::messageDialogManager;
    }

    public static Provider alertDialogManager(AlertDialogModule module) {
        return module::alertDialogManager;
    }
}
