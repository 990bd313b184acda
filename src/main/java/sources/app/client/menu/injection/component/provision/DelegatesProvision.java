/*
 * Hands out the sources application component itself, typed as the wider component it extends.
 * Code that needs that base interface, such as ActivityDelegateSource, can take it this way.
 */
package sources.app.client.menu.injection.component.provision;

import javax.inject.Provider;
import sources.app.client.core.injection.component.AppComponent;

/** The screen's AppComponent, from the application component. */
public class DelegatesProvision implements Provider<h.project.app.injection.components.application.AppComponent> {
    public final AppComponent component;

    public DelegatesProvision(AppComponent component) {
        this.component = component;
    }

    @Override
    public h.project.app.injection.components.application.AppComponent get() {
        return component;
    }
}
