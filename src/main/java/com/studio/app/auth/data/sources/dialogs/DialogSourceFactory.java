/*
 * Provides the Resources from the user component the module holds; the value is read from the
 * component on each get, not stored here.
 */
package com.studio.app.auth.data.sources.dialogs;

import android.content.res.Resources;

import com.studio.app.auth.di.component.providers.SourceDialogModule;

import dagger.internal.Factory;

/** The texts of the form's dialogs and checks. */
public class DialogSourceFactory implements Factory<Resources> {
    public final SourceDialogModule module;

    public DialogSourceFactory(SourceDialogModule module) {
        this.module = module;
    }

    @Override
    public Resources get() {
        return module.component.resources();
    }
}
