package com.fennelio.logic.data.models.player

import com.fennelio.logic.data.models.player.hand.PlayerHand
import com.fennelio.logic.data.models.player.options.PlayerOptions
import com.fennelio.logic.data.models.player.points.PlayerPoints
import com.zenvevan.data.models.player.GameUserInfo
import com.zenvevan.data.models.player.Player
import com.zenvevan.data.models.player.PlayerState
import com.zenvevan.data.models.table.cards.GameCard

/**
 * Player of the "Fennelio" video game.
 * @param userInfo - user information of the user. Includes information such as nickname and so on;
 * @param state - state of the current player;
 * @param options - public options of the current player;
 * @param cards - cards list of the current player. This list should be fully hidden from the user;
 * @param hand - hand of the current player, cards that are collected by the player;
 * @param points - points that hold the current player;
 * @param playerId - id of the player. id will be equal to the [userInfo]["playerId"];
 * @param amountOfCards - amount of cards of current player on hand. Cards may be hidden from the other player.
 * -
 * @see ClientFennelioPlayer
 * */
data class FennelioPlayer(
    override val userInfo: GameUserInfo,
    override val state: PlayerState,
    val options: PlayerOptions,
    val cards: List<GameCard> = emptyList(),
    val hand: PlayerHand = PlayerHand(),
    val points: PlayerPoints = PlayerPoints()
) : Player {

    override val playerId: String
        get() = userInfo.playerId

    /**
     * Derived on each read, so it always matches cards: eight cards give 8, and the empty default
     * gives 0.
     */
    val amountOfCards: Int
        get() = cards.size

    // players are equal when their ids are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so a subclass instance never equals a FennelioPlayer.
        if (other == null || this::class != other::class) return false
        other as FennelioPlayer
        // Only the id counts, so a copy with different cards, state or points still equals the
        // original.
        return playerId == other.playerId
    }

    /**
     * Hashes the same id that equals compares, so equal players land in the same hash bucket.
     */
    override fun hashCode(): Int = playerId.hashCode()

    companion object {
        fun create(
            userInfo: GameUserInfo,
            playerNumber: Int,
            isGameCreator: Boolean,
            state: PlayerState
        ): FennelioPlayer {
            // Cards, hand and points keep their defaults: empty cards, a new PlayerHand and
            // PlayerPoints.
            return FennelioPlayer(
                userInfo = userInfo,
                state = state,
                options = PlayerOptions(isGameCreator, playerNumber)
            )
        }
    }
}
