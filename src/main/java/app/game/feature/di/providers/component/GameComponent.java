/*
 * Lists what the game screen's Java code takes from its game's component; ServerGameComponent is
 * the implementation shown, and each Provider class in the providers package adapts one of these
 * methods for injection.
 */
package app.game.feature.di.providers.component;

import android.content.res.Resources;

import app.base.navigation.transitions.TransitionFactory;
import app.base.presentation.common.ads.AdsManager;
import app.base.presentation.common.errors.ErrorHandler;
import app.game.feature.presentation.ui.settings.GameSettings;
import app.mechanic.core.config.game.GameConfig;
import app.mechanic.core.config.types.game.GameType;
import app.mechanic.core.controller.GameMechanicController;
import app.mechanic.core.tutorial.TutorialConfig;
import app.tools.routing.FeatureRouter;

import com.cardgame.kit.rx.SchedulersProvider;
import com.norbenor.socketio.provider.sockets.SocketsProvider;
import com.zenvevan.data.models.table.cards.GameCard;

import h.project.base.analytics.Analytics;

import java.util.List;

/** What the Java game screen takes from the component registered for its game (ComponentStore). */
public interface GameComponent {
    ErrorHandler errorHandler();

    /**
     * Implementations decide whether a call makes a new object; ServerGameComponent returns one
     * controller built in its constructor.
     */
    GameMechanicController mechanicController();

    GameSettings settings();

    GameConfig gameConfig();

    AdsManager adsManager();

    FeatureRouter router();

    TransitionFactory transitionFactory();

    /** The game's socket. */
    SocketsProvider network();

    SchedulersProvider schedulers();

    /** The player's id. */
    String user();

    Analytics analytics();

    GameType gameType();

    /** The player's cards. */
    List<GameCard> cards();

    /**
     * ServerGameComponent takes these from its Context at call time.
     */
    Resources resources();

    /**
     * ServerGameComponent returns a new config on each call, unlike its other members, which
     * return held or looked-up objects.
     */
    TutorialConfig tutorial();
}
