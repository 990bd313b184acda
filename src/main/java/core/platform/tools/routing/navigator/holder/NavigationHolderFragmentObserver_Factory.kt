/*
 * Builds a NavigationHolderFragmentObserver whose NavigatorHolder forwards set, remove and get to
 * the FeatureRouter that Routing keeps for the observer's featureUrl. It looks that router up
 * again on every call, and an unknown url gets a new router.
 */
package core.platform.tools.routing.navigator.holder

import com.norbenor.tools.routing.navigator.holder.NavigationHolderFragmentObserver
import core.platform.tools.routing.Routing
import javax.inject.Provider
import h.project.base.navigation.Navigator
import h.project.base.navigation.NavigatorHolder

/** The observer's holder is the router of the feature whose url the screen sets (featureUrl). */
class NavigationHolderFragmentObserver_Factory(private val routing: Provider<Routing>) : Provider<NavigationHolderFragmentObserver> {
    override fun get(): NavigationHolderFragmentObserver {
        // lateinit lets the holder capture the observer it is passed to; reading it before the
        // assignment completes would throw.
        lateinit var observer: NavigationHolderFragmentObserver
        observer = NavigationHolderFragmentObserver(object : NavigatorHolder {
            private fun router() = routing.get().find(observer.featureUrl).value
            override fun setNavigator(navigator: Navigator?) = router().setNavigator(navigator)
            override fun removeNavigator() = router().removeNavigator()
            override fun getNavigator(): Navigator = router().navigator
        })
        return observer
    }
}
