package core.main.ui.dialogs.info;

/** The waiting room's name for the dialog factory of its message dialogs. */
public class InfoDialog extends com.core.tools.view.dialog.builder.DialogFactory {
}
