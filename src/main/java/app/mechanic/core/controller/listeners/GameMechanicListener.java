package app.mechanic.core.controller.listeners;

import app.mechanic.base.scenes.GameScene;
import app.mechanic.core.tutorial.TutorialConfig;

import com.norbenor.mechanic.core.data.models.events.MechanicLifecycleEvent;

/** What a game's mechanic tells the game screen attached to it (on the main thread). */
public interface GameMechanicListener {
    void onLifecycleEvent(MechanicLifecycleEvent event);

    void onSceneChanged(GameScene scene);

    void onFirstBackRequested(boolean needFirstBack);

    boolean onError(Throwable error);

    void reload(int reloadType, String... params);

    void restart();

    void setDrawerOpened(boolean open);

    void onTutorialStarted(TutorialConfig tutorialConfig);
}
