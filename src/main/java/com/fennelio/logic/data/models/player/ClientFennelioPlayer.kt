package com.fennelio.logic.data.models.player

import com.fennelio.logic.data.models.player.options.PlayerOptions
import com.fennelio.logic.data.models.player.points.PlayerPoints
import com.zenvevan.data.models.player.GameUserInfo
import com.zenvevan.data.models.player.PlayerIdContract
import com.zenvevan.data.models.player.PlayerState
import com.zenvevan.data.models.table.cards.GameCard

/**
 * Real player on server is represented as [FennelioPlayer],
 * but since server should not send hidden information about the game to any user,
 * client will receive modified player object without any cards information - [ClientFennelioPlayer].
 *
 * If user is a player of the current game, the server will also send the list of cards that belongs to the player.
 *
 * @param userInfo - user information of the user. Includes information such as nickname and so on;
 * @param state - state of the current player;
 * @param options - public options of the current player;
 * @param points - points that hold the current player;
 * @param cards - cards list of the current player. May be null, because user should not know information about other players' cards on hand.
 * If the current user is a player of the game, [cards] will contain cards of this player;
 * @param amountOfCards - amount of cards of current player on hand. Server should send this information,
 * because it needs to be shown to the user;
 * @param playerId - id of the player. id will be equal to the [userInfo]["playerId"];
 */
data class ClientFennelioPlayer(
    val userInfo: GameUserInfo,
    val state: PlayerState,
    val options: PlayerOptions,
    val points: PlayerPoints,

    val cards: List<GameCard>?,
    val amountOfCards: Int?
) : PlayerIdContract {
    /**
     * The id is read from userInfo on every access, so it cannot drift from it. Unlike
     * FennelioPlayer, this class keeps the generated equals, so two instances are equal only when
     * every field matches, including cards and amountOfCards. Nothing here ties amountOfCards to
     * cards.size.
     */
    override val playerId: String
        get() = userInfo.playerId
}
