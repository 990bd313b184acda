/*
 * Supplies Resources to a Dagger graph by asking the application component on each get(),
 * returning whatever resources() gives at that moment.
 */
package h.project.app.providers.component.methods;

import android.content.res.Resources;

import dagger.internal.Factory;
import h.project.app.injection.components.application.AppComponent;

public class ResourcesGetter implements Factory<Resources> {
    public final AppComponent component;

    public ResourcesGetter(AppComponent component) {
        this.component = component;
    }

    @Override
    public Resources get() {
        return component.resources();
    }
}
