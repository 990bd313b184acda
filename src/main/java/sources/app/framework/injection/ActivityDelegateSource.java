/*
 * Builds a new activity delegate on each get. It asks the provider for the component once, so the
 * context, navigator holder and resources all come from that same component.
 */
package sources.app.framework.injection;

import dagger.internal.Factory;
import h.project.app.injection.components.application.AppComponent;
import javax.inject.Provider;
import sources.app.framework.ui.delegate.ActivityDelegate;

public class ActivityDelegateSource implements Factory<ActivityDelegate> {
    public final Provider<AppComponent> delegates;

    public ActivityDelegateSource(Provider<AppComponent> delegates) {
        this.delegates = delegates;
    }

    @Override
    public ActivityDelegate get() {
        AppComponent component = delegates.get();
        return new ActivityDelegate(component.context(), component.navigatorHolder(), component.resources());
    }
}
