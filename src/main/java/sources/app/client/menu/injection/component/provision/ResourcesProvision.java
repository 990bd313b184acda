/*
 * Provides the component's Context, read from the component on each get, just as ContextProvision
 * does. The error mapper and user repository sources are built on Context providers.
 */
package sources.app.client.menu.injection.component.provision;

import android.content.Context;
import javax.inject.Provider;
import sources.app.client.core.injection.component.AppComponent;

/** The screen's Context, from the application component. */
public class ResourcesProvision implements Provider<Context> {
    public final AppComponent component;

    public ResourcesProvision(AppComponent component) {
        this.component = component;
    }

    @Override
    public Context get() {
        return component.context();
    }
}
