package org.project.app.game.creator.domain.launcher;

import android.app.Activity;
import android.content.Intent;

import app.base.di.ComponentStore;
import app.game.feature.di.providers.component.GameComponent;

import com.norbenor.base.data.entities.models.room.RoomInfoModel;
import com.norbenor.app.game.data.models.StartGameModel;

import java.util.function.Function;

/**
 * Starts the game screen (by class name: it is written apart) with its start model under
 * "config" and the game to play, which names the game's id, under "room_request"; the creator
 * closes. A game with an id is the server's: its component (gameComponents, by the game's id) is
 * registered for the screen first.
 */
public class GameLauncher {
    public static final String GAME_SCREEN = "com.norbenor.app.game.presentation.ui.screens.root.RootGameActivity";

    public final Function<String, GameComponent> gameComponents;

    public GameLauncher(Function<String, GameComponent> gameComponents) {
        this.gameComponents = gameComponents;
    }

    public void launch(Activity activity, StartGameModel request, RoomInfoModel game) {
        if (game != null && game.gameId != null) {
            ComponentStore.getInstance().components.put(GameComponent.class, gameComponents.apply(game.gameId));
        }
        activity.startActivity(new Intent().setClassName(activity, GAME_SCREEN)
                .putExtra("config", request)
                .putExtra("room_request", game));
        activity.finish();
    }
}
