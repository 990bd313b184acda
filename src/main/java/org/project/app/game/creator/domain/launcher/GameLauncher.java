package org.project.app.game.creator.domain.launcher;

import android.app.Activity;
import android.content.Intent;

import com.norbenor.base.data.entities.models.room.RoomInfoModel;
import com.norbenor.app.game.data.models.StartGameModel;

/**
 * Starts the game screen (by class name: it is written apart) with its start model under
 * "config" and the game to play, which names the game's id, under "room_request"; the creator
 * closes.
 */
public class GameLauncher {
    public static final String GAME_SCREEN = "com.norbenor.app.game.presentation.ui.screens.root.RootGameActivity";

    public void launch(Activity activity, StartGameModel request, RoomInfoModel game) {
        activity.startActivity(new Intent().setClassName(activity, GAME_SCREEN)
                .putExtra("config", request)
                .putExtra("room_request", game));
        activity.finish();
    }
}
