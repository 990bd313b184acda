/*
 * Supplies the Context to a Dagger graph by asking the application component on each get(),
 * returning whatever context() gives at that moment.
 */
package h.project.app.providers.component.methods;

import android.content.Context;

import dagger.internal.Factory;
import h.project.app.injection.components.application.AppComponent;

public class ContextGetter implements Factory<Context> {
    public final AppComponent component;

    public ContextGetter(AppComponent component) {
        this.component = component;
    }

    @Override
    public Context get() {
        return component.context();
    }
}
