/*
 * Exposes the app component's schedulers provider as a factory for the user e-mail graph. Each get
 * asks the component again, and nothing is cached here.
 */
package platform.app.menu.di.component.dependencies;

import com.cardgame.kit.rx.SchedulersProvider;
import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class UserEmailSchedulersDependency implements Factory<SchedulersProvider> {
    public final AppComponent component;

    public UserEmailSchedulersDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public SchedulersProvider get() {
        return component.schedulers();
    }
}
