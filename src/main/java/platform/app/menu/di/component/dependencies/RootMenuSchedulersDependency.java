/*
 * Exposes the app component's schedulers provider as a factory for the root menu graph. Each get
 * asks the component again, without caching.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class RootMenuSchedulersDependency implements Factory<com.cardgame.kit.rx.SchedulersProvider> {
    public final AppComponent component;

    public RootMenuSchedulersDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public com.cardgame.kit.rx.SchedulersProvider get() {
        return component.schedulers();
    }
}
