/*
 * Gives the application component's navigator. The view model source and the error renderer source
 * both take a Navigator provider, and the latter uses only the navigator's router field.
 */
package sources.app.client.menu.injection.component.provision;

import javax.inject.Provider;
import sources.app.client.core.injection.component.AppComponent;
import sources.app.tools.navigation.Navigator;

/** The screen's Navigator, from the application component. */
public class RouterProvision implements Provider<Navigator> {
    public final AppComponent component;

    public RouterProvision(AppComponent component) {
        this.component = component;
    }

    @Override
    public Navigator get() {
        return component.navigator();
    }
}
