package app.core.forms.activity.decor;

import platform.core.settings.model.AppSettings;

/** A form screen's look: the theme's settings it is drawn with. */
public class FormDecorator {
    public final AppSettings themeSettings;

    public FormDecorator(AppSettings themeSettings) {
        this.themeSettings = themeSettings;
    }
}
