package app.base.presentation.ui.activity.delegate;

import app.base.presentation.common.errors.ErrorHandler;
import app.tools.routing.FeatureRouter;

import com.norbenor.socketio.provider.sockets.SocketsProvider;

/** What the game screen is given beside its own parts: the error handler, the feature router and the game's socket. */
public class ActivityDelegate {
    public final ErrorHandler errorHandler;
    public final FeatureRouter router;
    public final SocketsProvider network;

    public ActivityDelegate(ErrorHandler errorHandler, FeatureRouter router, SocketsProvider network) {
        this.errorHandler = errorHandler;
        this.router = router;
        this.network = network;
    }
}
