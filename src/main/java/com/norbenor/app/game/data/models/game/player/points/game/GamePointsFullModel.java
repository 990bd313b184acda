/*
 * Groups a game's point details with its badges and players. The two factories differ only in how
 * they set the player list. singlePointsModel wraps one player in an immutable single-element
 * list, and teamPointsModel passes the given list through unchanged. All fields are public and
 * final, and the getters return the same references.
 */
package com.norbenor.app.game.data.models.game.player.points.game;

import com.fennelio.logic.client.data.models.Badge;
import com.norbenor.mechanic.fennelio.data.models.core.player.FennelioPlayer;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class GamePointsFullModel {

    public final GamePointsDetailsModel pointsDetailsModel;
    public final List<FennelioPlayer> players;
    public final List<Badge> badges;

    public GamePointsFullModel(GamePointsDetailsModel gamePointsDetailsModel,
                               List<Badge> badges, List<FennelioPlayer> players) {
        this.players = players;
        this.pointsDetailsModel = gamePointsDetailsModel;
        this.badges = badges;
    }

    public static GamePointsFullModel singlePointsModel(GamePointsDetailsModel gamePointsDetailsModel, List<Badge> badges, FennelioPlayer player) {
        // Collections.singletonList cannot be resized, so adding to or removing from getPlayers()
        // throws UnsupportedOperationException.
        return new GamePointsFullModel(gamePointsDetailsModel, badges, Collections.singletonList(player));
    }

    public static GamePointsFullModel teamPointsModel(GamePointsDetailsModel gamePointsDetailsModel, List<Badge> badges, List<FennelioPlayer> players) {
        return new GamePointsFullModel(gamePointsDetailsModel, badges, players);
    }

    public Collection<Badge> getBadges() {
        return badges;
    }

    public GamePointsDetailsModel getGamePointsDetailsModel() {
        return pointsDetailsModel;
    }

    public List<FennelioPlayer> getPlayers() {
        return players;
    }

    /**
     * Returns the same object as getGamePointsDetailsModel.
     */
    public GamePointsDetailsModel getPointsDetailsModel() {
        return pointsDetailsModel;
    }
}
