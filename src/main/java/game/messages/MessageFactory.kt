/*
 * Contract for turning game data into Message objects: winner combinations, chat text, stickers,
 * phrases, validation codes, previous-party points, announced combinations, restart events and
 * round progress. Callers depend only on the Message type returned.
 */
package game.messages

import app.combination.CombinationType
import app.combination.WinnerCombinations
import app.config.PointItem
import app.party.Party
import app.validation.ValidationCode
import fennelio.game.FennelioPlayer
import messages.Message
import model.GameUserInfo
import playeroptions.PlayerOptions.RoundNumber

interface MessageFactory {

    /**
     * The shown implementation resolves each winner's playerId against players to attach that
     * player's userInfo.
     */
    fun createWinnersMessage(winnerCombinations: List<WinnerCombinations>,
                             players: List<FennelioPlayer>): Message

    fun createTextMessage(message: String,
                          userInfo: GameUserInfo): Message

    fun createUrlMessage(url: String,
                         userInfo: GameUserInfo): Message

    fun createValidationMessage(validationCode: ValidationCode): Message

    fun createPartyPointsMessage(party: Party,
                                 points: List<PointItem>): Message

    fun createCombinationsMessage(combinations: List<CombinationType>,
                                  userInfo: GameUserInfo): Message

    fun createPhraseMessage(phrase: String,
                            userInfo: GameUserInfo): Message

    fun createDefaultMessage(userInfo: GameUserInfo): Message

    fun createRestartEventMessage(eventId: String): Message

    /**
     * The shown implementation picks a phrase from these two inputs and throws for states it has
     * no phrase for.
     */
    fun createRoundMessage(roundNumber: RoundNumber,
                           isChoseSuit: Boolean,
                           userInfo: GameUserInfo): Message

}
