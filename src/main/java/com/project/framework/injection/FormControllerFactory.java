/*
 * Builds a FormController for injection; each get reads the context provider (held under the name
 * settings) and wraps that context in a new controller.
 */
package com.project.framework.injection;

import android.content.Context;

import com.project.framework.screens.form.FormController;

import dagger.internal.Factory;
import javax.inject.Provider;

public class FormControllerFactory implements Factory<FormController> {
    public final Provider<Context> settings;

    public FormControllerFactory(Provider<Context> settings) {
        this.settings = settings;
    }

    @Override
    public FormController get() {
        return new FormController(settings.get());
    }
}
