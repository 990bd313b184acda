package core.main.tools.ui.dialogs.builder;

/** The waiting room's name for the dialog factory of its alerts. */
public class DialogBuilder extends com.core.tools.view.dialog.builder.DialogFactory {
}
