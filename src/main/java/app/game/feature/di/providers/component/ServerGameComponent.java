/*
 * Builds the component for one server game: it owns a GameMechanicController made from the socket
 * module's interactor and sockets provider, a Gson provider, a socket-id supplier and the game id.
 * GameComponent calls are answered from that controller, the socket module, the Context, or
 * services created once with the component, so providers asking repeatedly get the same objects.
 */
package app.game.feature.di.providers.component;

import android.content.Context;
import android.content.res.Resources;

import app.base.navigation.transitions.TransitionFactory;
import app.core.json.GsonProvider;
import app.base.presentation.common.ads.AdsManager;
import app.base.presentation.common.errors.ErrorHandler;
import app.game.feature.presentation.ui.settings.GameSettings;
import app.mechanic.core.config.game.GameConfig;
import app.mechanic.core.config.types.game.GameType;
import app.mechanic.core.controller.GameMechanicController;
import app.mechanic.core.tutorial.TutorialConfig;
import app.tools.routing.FeatureRouter;

import com.cardgame.kit.rx.SchedulersProvider;
import com.norbenor.socketio.provider.SocketModule;
import com.norbenor.socketio.provider.connection.SocketIOProviderImpl;
import com.norbenor.socketio.provider.sockets.SocketsProvider;
import com.zenvevan.data.models.table.cards.GameCard;

import h.project.base.analytics.Analytics;

import java.util.List;

/**
 * The component of one server game: the game the room handed on, played over the socket module's
 * connection (the player is the connection, its id the socket's) through GameMechanicController.
 */
public class ServerGameComponent implements GameComponent {
    private final Context context;
    private final SocketModule socketModule;
    private final GameMechanicController mechanicController;
    /**
     * Each of these is created with the component and returned as is, so all callers of one
     * component share them.
     */
    private final ErrorHandler errorHandler = new ErrorHandler();
    private final GameSettings settings = new GameSettings();
    private final GameConfig gameConfig = new GameConfig(true, false);
    private final AdsManager adsManager = new AdsManager();
    private final FeatureRouter router = new FeatureRouter();
    private final TransitionFactory transitionFactory = new TransitionFactory();
    private final SchedulersProvider schedulers = new SchedulersProvider();
    private final Analytics analytics = new Analytics();
    private final GameType gameType = new GameType("online", false);

    /**
     * The controller is built here, once per component, and receives the game id unchanged.
     */
    public ServerGameComponent(Context context, SocketModule socketModule, String gameId) {
        this.context = context;
        this.socketModule = socketModule;
        // The player-id supplier is a lambda, so the socket's id is read each time the controller
        // calls it, not at construction; if the connection provider does not yield a
        // SocketIOProviderImpl, the cast throws ClassCastException at that call.
        mechanicController = new GameMechanicController(socketModule.socketInteractor(), socketModule.socketsProvider.get(),
                new GsonProvider(), () -> ((SocketIOProviderImpl) socketModule.connectionProvider.get()).socket.id(), gameId);
    }

    @Override
    public ErrorHandler errorHandler() {
        return errorHandler;
    }

    @Override
    public GameMechanicController mechanicController() {
        return mechanicController;
    }

    @Override
    public GameSettings settings() {
        return settings;
    }

    @Override
    public GameConfig gameConfig() {
        return gameConfig;
    }

    @Override
    public AdsManager adsManager() {
        return adsManager;
    }

    @Override
    public FeatureRouter router() {
        return router;
    }

    @Override
    public TransitionFactory transitionFactory() {
        return transitionFactory;
    }

    @Override
    public SocketsProvider network() {
        // Asks the socket module's provider on each call instead of keeping a reference, so the
        // result is whatever that provider gives now.
        return socketModule.socketsProvider.get();
    }

    @Override
    public SchedulersProvider schedulers() {
        return schedulers;
    }

    @Override
    public String user() {
        // Read from the controller's playerId on each call, not stored in the component.
        return mechanicController.playerId.get();
    }

    @Override
    public Analytics analytics() {
        return analytics;
    }

    @Override
    public GameType gameType() {
        return gameType;
    }

    @Override
    public List<GameCard> cards() {
        // Returns the controller's hand field itself, so callers see the same list object the
        // controller holds.
        return mechanicController.hand;
    }

    @Override
    public Resources resources() {
        return context.getResources();
    }

    @Override
    public TutorialConfig tutorial() {
        // A new config with a null argument on each call; nothing is kept between calls.
        return new TutorialConfig(null);
    }
}
