/*
 * Builds a FormDecorator for Dagger, asking the AppSettings provider on each get() and handing
 * that instance to a new decorator as its theme settings.
 */
package app.core.forms.di;

import app.core.forms.activity.decor.FormDecorator;

import dagger.internal.Factory;
import platform.core.settings.model.AppSettings;

import javax.inject.Provider;

public class FormDecorator_Factory implements Factory<FormDecorator> {
    public final Provider<AppSettings> themeSettings;

    public FormDecorator_Factory(Provider<AppSettings> themeSettings) {
        this.themeSettings = themeSettings;
    }

    @Override
    public FormDecorator get() {
        return new FormDecorator(themeSettings.get());
    }
}
