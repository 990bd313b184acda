/*
 * Supplies the login screens' ActivityDelegate from one provider per part: the dialog manager, the
 * logger and the preferences, whose stored user the base activity's finish reads.
 */
package app.core.common.ui.base.activity.di;

import app.core.common.ui.base.activity.delegate.ActivityDelegate;
import com.core.tools.view.dialog.builder.DialogFactory;
import com.core.tools.view.dialog.builder.manager.DialogManager;

import dagger.internal.Factory;
import h.l.b.d.e.m.Logger;
import h.project.base.data.preferences.Preferences;

import javax.inject.Provider;

public class ActivityDelegate_Factory implements Factory<ActivityDelegate> {
    public final Provider<DialogManager<DialogFactory>> dialogManager;
    public final Provider<Logger> logger;
    public final Provider<Preferences> preferences;

    public ActivityDelegate_Factory(Provider<DialogManager<DialogFactory>> dialogManager, Provider<Logger> logger,
                                    Provider<Preferences> preferences) {
        this.dialogManager = dialogManager;
        this.logger = logger;
        this.preferences = preferences;
    }

    @Override
    public ActivityDelegate get() {
        // Nothing is held between calls: each get pulls a part from every provider in the
        // constructor's order and wraps them in a new delegate.
        return new ActivityDelegate(dialogManager.get(), logger.get(), preferences.get());
    }
}
