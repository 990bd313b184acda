/*
 * Supplies the activity observer that ties navigation to the navigator holder; each get() builds a
 * new observer around the holder the provider returns at that moment.
 */
package h.project.tools.routing.navigator.holder;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import dagger.internal.Factory;
import h.project.base.navigation.NavigatorHolder;
import javax.inject.Provider;

public class NavigationHolderObserverFactory implements Factory<NavigationHolderActivityObserver> {
    public final Provider<NavigatorHolder> navigatorHolder;

    public NavigationHolderObserverFactory(Provider<NavigatorHolder> navigatorHolder) {
        this.navigatorHolder = navigatorHolder;
    }

    @Override
    public NavigationHolderActivityObserver get() {
        return new NavigationHolderActivityObserver(navigatorHolder.get());
    }
}
