package com.project.tools.dialogs.manager.core;

/** com.project's name of the dialogs' builder. */
public class DialogBuilder extends com.core.tools.view.dialog.builder.DialogFactory {
}
