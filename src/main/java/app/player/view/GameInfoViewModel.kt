/*
 * Immutable view model of game settings: an optional trump suit, points and players modes,
 * optional point items, and three fields marked @Skippable.
 */
package app.player.view

import app.config.PointItem
import cards2.Suit
import config.PlayersMode
import config.PointsMode
import model.GameUserInfo
import rules.RulesSetType

data class GameInfoViewModel(
    val trump: Suit?,
    val pointsMode: PointsMode,
    val playersMode: PlayersMode,
    val points: List<PointItem>?,

    @Skippable
    val whoChoseSuitUserInfo: GameUserInfo?,
    @Skippable
    val whoShuffleCardsUserInfo: GameUserInfo?,

    @Skippable
    val rulesSetType: RulesSetType,
)
