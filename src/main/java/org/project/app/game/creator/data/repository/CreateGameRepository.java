/*
 * Runs the resource loading step first and, only once it completes, resolves the game to play
 * through the room loader. An error from the resource step ends the chain, so the room loader's
 * work never runs.
 */
package org.project.app.game.creator.data.repository;

import com.norbenor.base.data.entities.models.room.RoomInfoModel;

import app.game.GameRepository;
import io.reactivex.Single;

import org.project.app.common.domain.usecase.resources.ResourcesLoader;
import org.project.app.game.creator.domain.loader.RoomLoader;

/** Loads the game's resources, then gives the game to play. */
public class CreateGameRepository {
    public final RoomLoader roomLoader;
    public final GameRepository games;
    public final ResourcesLoader resourcesLoader;
    public final String noGameMessage;

    public CreateGameRepository(RoomLoader roomLoader, GameRepository games, ResourcesLoader resourcesLoader, String noGameMessage) {
        this.roomLoader = roomLoader;
        this.games = games;
        this.resourcesLoader = resourcesLoader;
        this.noGameMessage = noGameMessage;
    }

    public Single<RoomInfoModel> loadGameData(RoomInfoModel model) {
        // The room loader's Single is built here, but its callable runs only after the resource
        // step completes.
        return resourcesLoader.load(null).andThen(roomLoader.load(model, games, noGameMessage));
    }
}
