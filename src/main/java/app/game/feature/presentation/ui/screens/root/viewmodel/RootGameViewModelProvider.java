/*
 * Builds a new RootGameViewModel on each get() from the settings and router providers. The
 * view-model's constructor then seeds an empty background, sets the ads state from whether the
 * settings carry an ads config, and binds its game closer to the router's game feature channel.
 */
package app.game.feature.presentation.ui.screens.root.viewmodel;

import app.game.feature.presentation.ui.settings.GameSettings;
import app.mechanic.core.config.types.game.GameType;
import app.mechanic.core.controller.GameMechanicController;
import app.tools.routing.FeatureRouter;

import com.cardgame.kit.rx.SchedulersProvider;
import com.zenvevan.data.models.table.cards.GameCard;

import h.project.base.analytics.Analytics;

import java.util.List;

import javax.inject.Provider;

public class RootGameViewModelProvider implements Provider<RootGameViewModel> {
    public final Provider<GameSettings> settings;
    public final Provider<SchedulersProvider> schedulers;
    public final Provider<GameMechanicController> mechanic;
    public final Provider<String> user;
    public final Provider<Analytics> analytics;
    public final Provider<FeatureRouter> router;
    public final Provider<GameType> gameType;
    public final Provider<List<GameCard>> cards;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public RootGameViewModelProvider(Provider<GameSettings> settings, Provider<SchedulersProvider> schedulers,
                                     Provider<GameMechanicController> mechanic, Provider<String> user,
                                     Provider<Analytics> analytics, Provider<FeatureRouter> router,
                                     Provider<GameType> gameType, Provider<List<GameCard>> cards) {
        this.settings = settings;
        this.schedulers = schedulers;
        this.mechanic = mechanic;
        this.user = user;
        this.analytics = analytics;
        this.router = router;
        this.gameType = gameType;
        this.cards = cards;
    }

    @Override
    public RootGameViewModel get() {
        // Settings and router are resolved again on every call, so each view-model gets whatever
        // instances those providers return at that moment rather than a value captured at
        // construction.
        return new RootGameViewModel(settings.get(), router.get());
    }
}
