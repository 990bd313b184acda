package com.studio.tools.ui.dialogs.message;

import com.core.tools.view.dialog.builder.DialogFactory;

/** Builds the account-link screens' message dialogs. */
public class MessageDialog extends DialogFactory {
}
