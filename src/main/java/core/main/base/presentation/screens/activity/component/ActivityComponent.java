/*
 * Bundles the navigator, router holder and error handler that a screen needs into one holder whose
 * final fields are set once by the constructor.
 */
package core.main.base.presentation.screens.activity.component;

import core.main.base.navigation.app.Navigator;
import core.main.base.presentation.common.errors.ErrorHandler;
import core.main.tools.routing.RouterHolder;

/** A screen's own component: the app's navigator, router holder and error handler. */
public class ActivityComponent {
    public final Navigator navigator;
    public final RouterHolder routerHolder;
    public final ErrorHandler errorHandler;

    /**
     * Stores what it is given; ActivityComponentFactory supplies each value from its provider.
     */
    public ActivityComponent(Navigator navigator, RouterHolder routerHolder, ErrorHandler errorHandler) {
        this.navigator = navigator;
        this.routerHolder = routerHolder;
        this.errorHandler = errorHandler;
    }
}
