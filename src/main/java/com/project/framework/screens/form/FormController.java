package com.project.framework.screens.form;

import android.content.Context;

/** A form screen's settings holder: the context its form is shown in. */
public class FormController {
    public final Context context;

    public FormController(Context context) {
        this.context = context;
    }
}
