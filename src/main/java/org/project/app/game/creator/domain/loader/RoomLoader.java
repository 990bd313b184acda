package org.project.app.game.creator.domain.loader;

import com.norbenor.base.data.entities.models.room.RoomInfoModel;

import app.game.GameRepository;
import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * The game to play: the requested one when it names a game, else the one the room handed on
 * (GameRepository); none is an error.
 */
public class RoomLoader {
    public final Scheduler scheduler;

    public RoomLoader(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Single<RoomInfoModel> load(RoomInfoModel model, GameRepository games, String noGameMessage) {
        return Single.fromCallable(() -> {
            if (model != null && model.gameId != null) {
                return model;
            }
            if (games.gameId == null) {
                throw new IllegalStateException(noGameMessage);
            }
            return RoomInfoModel.Factory.customGame(games.gameId);
        }).subscribeOn(scheduler);
    }
}
