/*
 * Gives each get a new observer whose NavigatorHolder forwards setting, removing and reading the
 * navigator to the channel of the feature for the observer's featureUrl. FeatureRouter looks that
 * channel up on every call, so the feature is chosen when the navigator is set or removed, not
 * when the observer is built.
 */
package app.tools.routing.observers.di;

import app.tools.routing.FeatureRouter;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderFragmentObserver;

import h.project.base.navigation.Navigator;
import h.project.base.navigation.NavigatorHolder;

import javax.inject.Provider;

/** The observer's holder is the channel of the feature whose url the screen sets (featureUrl). */
public class NavigationObserverProvider implements Provider<NavigationHolderFragmentObserver> {
    public final Provider<FeatureRouter> router;

    public NavigationObserverProvider(Provider<FeatureRouter> router) {
        this.router = router;
    }

    @Override
    public NavigationHolderFragmentObserver get() {
        // The one-element array lets the anonymous holder refer to the observer it is passed to.
        // That observer exists only after its constructor returns, and a plain local variable
        // could not be read inside the holder before it is assigned.
        NavigationHolderFragmentObserver[] observer = new NavigationHolderFragmentObserver[1];
        observer[0] = new NavigationHolderFragmentObserver(new NavigatorHolder() {
            private NavigatorHolder channel() {
                // featureUrl is read on each call, so a url the screen sets after construction
                // still reaches the right channel. A null url selects the feature stored under
                // null.
                return router.get().getFeature(observer[0].featureUrl).channel;
            }

            @Override
            public void setNavigator(Navigator navigator) {
                channel().setNavigator(navigator);
            }

            @Override
            public void removeNavigator() {
                channel().removeNavigator();
            }

            @Override
            public Navigator getNavigator() {
                return channel().getNavigator();
            }
        });
        return observer[0];
    }
}
