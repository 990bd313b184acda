package app.core.common.ui.base.activity.delegate;

import com.core.tools.view.dialog.builder.DialogFactory;
import com.core.tools.view.dialog.builder.manager.DialogManager;

import h.l.b.d.e.m.Logger;
import h.project.base.data.preferences.Preferences;

/** What a login screen's base activity is given beside its own parts: its dialogs, logger and stored values. */
public class ActivityDelegate {
    public final DialogManager<DialogFactory> dialogManager;
    public final Logger logger;
    public final Preferences preferences;

    public ActivityDelegate(DialogManager<DialogFactory> dialogManager, Logger logger, Preferences preferences) {
        this.dialogManager = dialogManager;
        this.logger = logger;
        this.preferences = preferences;
    }
}
