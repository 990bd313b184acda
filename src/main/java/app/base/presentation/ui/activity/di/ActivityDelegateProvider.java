/*
 * Supplies the game screen's ActivityDelegate from three providers, one for each part the delegate
 * holds: the error handler, the feature router and the socket provider.
 */
package app.base.presentation.ui.activity.di;

import app.base.presentation.common.errors.ErrorHandler;
import app.base.presentation.ui.activity.delegate.ActivityDelegate;
import app.tools.routing.FeatureRouter;

import com.norbenor.socketio.provider.sockets.SocketsProvider;

import javax.inject.Provider;

public class ActivityDelegateProvider implements Provider<ActivityDelegate> {
    public final Provider<ErrorHandler> errorHandler;
    public final Provider<FeatureRouter> router;
    public final Provider<SocketsProvider> network;

    public ActivityDelegateProvider(Provider<ErrorHandler> errorHandler, Provider<FeatureRouter> router,
                                    Provider<SocketsProvider> network) {
        this.errorHandler = errorHandler;
        this.router = router;
        this.network = network;
    }

    @Override
    public ActivityDelegate get() {
        // Each call asks all three providers again and returns a new delegate, so whether a part
        // is shared comes from its provider alone.
        return new ActivityDelegate(errorHandler.get(), router.get(), network.get());
    }
}
