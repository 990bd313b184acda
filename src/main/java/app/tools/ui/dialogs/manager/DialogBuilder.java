package app.tools.ui.dialogs.manager;

/** The game screen's name of the dialogs' builder. */
public class DialogBuilder extends com.project.tools.dialogs.manager.core.DialogBuilder {
}
