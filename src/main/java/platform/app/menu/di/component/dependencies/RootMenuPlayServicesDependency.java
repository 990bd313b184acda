/*
 * Hands the root menu graph the app component's context through the Factory interface. The context
 * is looked up on the component at every get call.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class RootMenuPlayServicesDependency implements Factory<android.content.Context> {
    public final AppComponent component;

    public RootMenuPlayServicesDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public android.content.Context get() {
        return component.context();
    }
}
