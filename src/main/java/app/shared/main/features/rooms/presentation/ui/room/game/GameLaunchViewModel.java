package app.shared.main.features.rooms.presentation.ui.room.game;

import app.shared.core.navigation.screens.main.MainScreens;
import app.shared.mvvm.routing.router.IRouter;

import com.norbenor.app.game.data.models.StartGameModel;

/** Opens the game's creation for a prepared room (the game's id is in GameRepository). */
public class GameLaunchViewModel {
    public void startGame(IRouter router, StartGameModel gameModel) {
        router.navigateTo(MainScreens.APP_SCREEN_MAIN_CREATE_GAME, gameModel);
    }
}
