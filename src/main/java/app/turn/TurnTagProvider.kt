/*
 * Builds the tag strings that name each turn: fixed tags for single-step scenes, and slash-joined
 * paths that add a bribe number, combination type or player number, for example earnPointsTag(4)
 * gives "EARN_POINTS/4".
 */
package app.turn

import app.combination.CombinationType
import fennelio.game.FennelioPlayer

class TurnTagProvider {

    fun calcPointsTag(): String {
        return "CALC_POINTS"
    }

    fun earnPointsTag(numberOfBribe: Int): String {
        return "EARN_POINTS/$numberOfBribe"
    }

    fun choosePartnerTag(): String {
        return "CHOOSE_PARTNER"
    }

    fun combinationTag(
        sceneId: String,
        type: CombinationType,
    ): String =
        "$sceneId/COMBINATION/$type"

    fun previewTag(): String =
        "PREVIEW"

    fun tradeTag(player: FennelioPlayer): String =
        "TRADE/${player.options.playerNumber}"


    companion object {
    }
}
