package platform.tools.android.dialogs.base;

/** platform's name of the dialogs' builder. */
public class DialogBuilder extends com.core.tools.view.dialog.builder.DialogFactory {
}
