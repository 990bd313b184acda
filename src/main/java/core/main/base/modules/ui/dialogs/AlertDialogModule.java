/*
 * Creates an alert dialog manager around a newly built DialogBuilder each time
 * alertDialogManager() is called, with nothing cached.
 */
package core.main.base.modules.ui.dialogs;

import core.main.tools.ui.dialogs.builder.DialogBuilder;
import core.main.tools.ui.dialogs.builder.managers.AlertDialogManager;

/** Makes the waiting room's alert dialog manager. */
public class AlertDialogModule {
    public AlertDialogManager<DialogBuilder> alertDialogManager() {
        return new AlertDialogManager<>(new DialogBuilder());
    }
}
