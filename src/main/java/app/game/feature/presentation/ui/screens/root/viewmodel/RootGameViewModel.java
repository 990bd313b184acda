package app.game.feature.presentation.ui.screens.root.viewmodel;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.feature.navigation.keys.GameRouterKeys;
import app.game.feature.presentation.ui.settings.GameSettings;
import app.tools.routing.FeatureRouter;

import com.annimon.stream.Optional;
import com.core.tools.rx.SubscriptionManager;
import com.norbenor.app.game.data.models.StartGameModel;

import core.livedata.LiveEvent;

import h.l.b.d.e.m.v_2;

/**
 * The game screen's state: its background (the settings' picture, else the game's drawable), the
 * ads' banner, the back presses, and the game's recreation and close.
 */
public class RootGameViewModel extends ViewModel {
    /** An event with no value. */
    public static class Event extends LiveEvent<Boolean> {
        public void call() {
            setValue(true);
        }
    }

    /** Closes the game's screen. */
    public interface GameCloser {
        void close();
    }

    public final MutableLiveData<Pair<Optional<Uri>, Integer>> background = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adsState = new MutableLiveData<>();
    public final Event recreateEvent = new Event();
    public final Event exitEvent = new Event();
    public final SubscriptionManager subscriber = new SubscriptionManager(v_2::r);
    public final GameCloser gameCloser;
    public Long lastBackPressTime;

    public RootGameViewModel(GameSettings settings, FeatureRouter router) {
        background.setValue(new Pair<>(Optional.empty(), null));
        adsState.setValue(settings.getAdsConfig() != null);
        gameCloser = () -> router.getFeature(GameRouterKeys.FEATURE_URI).channel.exit();
    }

    public void rememberBackPress(long time) {
        lastBackPressTime = time;
    }

    /** The game's resources are to be loaded again: the screen is recreated. */
    public void reload(boolean recreate, boolean restart) {
        recreateEvent.call();
    }

    /** The game to create again, from its start model. */
    public Bundle createGame(StartGameModel startGameModel) {
        Bundle game = new Bundle();
        game.putParcelable("config", startGameModel);
        return game;
    }

    /** The screen is recreated, and its mechanic joins the game again. */
    public void onGameCreated(Bundle game) {
        recreateEvent.call();
    }

    @Override
    protected void onCleared() {
        subscriber.dispose();
    }
}
