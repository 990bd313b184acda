/*
 * Hands the root menu graph the app component's resources through the Factory interface. They are
 * looked up on the component at every get call.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class RootMenuResourcesDependency implements Factory<android.content.res.Resources> {
    public final AppComponent component;

    public RootMenuResourcesDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public android.content.res.Resources get() {
        return component.resources();
    }
}
