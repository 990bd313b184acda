package app.game.feature.di.modules.game;

import app.game.feature.presentation.tutorial.holder.TutorialHolder;
import app.tools.ui.dialogs.manager.holder.Holder;

import javax.inject.Provider;

/** The game screen's own parts: the tutorial's holder. */
public class GameModule {
    public Holder<TutorialHolder> provideTutorialHolder(Provider<TutorialHolder> tutorialHolder) {
        return new Holder<>(tutorialHolder);
    }
}
