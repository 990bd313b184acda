/*
 * Builds the concrete game and chat messages declared by MessageFactory as new objects on every
 * call. Each message built calls idsProvider.next() once for its id and stamps Clock.now() as its
 * creation time. Default and round messages delegate to createPhraseMessage with fixed phrase
 * codes. Combination announcements go through a private builder. No state is held apart from the
 * injected id provider.
 */
package game.messages

import app.combination.CombinationType
import app.combination.WinnerCombinations
import app.combination2.AnnouncedCombinationMessage
import app.combination2.WinnerCombinationsMessage
import app.combination2.WinnerCombinationsViewModel
import app.config.PointItem
import app.party.Party
import app.validation.ValidationCode
import app.validation.ValidationMessage
import chat.message.PhraseMessage
import chat.message.StickerMessage
import chat.message.TextMessage
import fennelio.game.FennelioPlayer
import ids.IdsProvider
import messages.EventMessage
import messages.Message
import messages.PreviousPartyPointsMessage
import model.GameUserInfo
import model.findById
import playeroptions.PlayerOptions.RoundNumber
import timing.Clock

class MessageFactoryImpl(private val idsProvider: IdsProvider) : MessageFactory {

    override fun createWinnersMessage(winnerCombinations: List<WinnerCombinations>,
                                      players: List<FennelioPlayer>): WinnerCombinationsMessage {
        // Turns each winner entry into a view model, replacing its playerId with that player's
        // userInfo found in players via findById.
        val winnersContainers = winnerCombinations.map {
            WinnerCombinationsViewModel(it.reason, it.combinations, players.findById(it.playerId).userInfo)
        }
        val messageId = idsProvider.next()
        return WinnerCombinationsMessage(winnersContainers, messageId, true, Clock.now())
    }

    override fun createTextMessage(message: String,
                                   userInfo: GameUserInfo): Message {
        return TextMessage(message,
                idsProvider.next(),
                userInfo,
                true,
                Clock.now())
    }

    override fun createUrlMessage(url: String,
                                  userInfo: GameUserInfo): Message {
        return StickerMessage(url,
                idsProvider.next(),
                userInfo,
                true,
                Clock.now())
    }

    /**
     * Validation, party-points and restart-event messages carry no user info, only an id and a
     * creation time.
     */
    override fun createValidationMessage(validationCode: ValidationCode): Message {
        return ValidationMessage(validationCode,
                idsProvider.next(),
                createdAt = Clock.now())
    }

    /**
     * Only the party number is read from party; the points list is passed through unchanged.
     */
    override fun createPartyPointsMessage(party: Party, points: List<PointItem>): Message {
        return PreviousPartyPointsMessage(party.partyNumber,
                points,
                idsProvider.next(),
                createdAt = Clock.now())
    }

    override fun createCombinationsMessage(combinations: List<CombinationType>,
                                           userInfo: GameUserInfo): Message {
        return buildCombinationsMessage(combinations, userInfo)
    }

    override fun createPhraseMessage(phrase: String, userInfo: GameUserInfo): Message {
        return PhraseMessage(phrase,
                idsProvider.next(),
                userInfo,
                true,
                Clock.now())
    }

    /**
     * The default message is just a phrase message with a fixed code, so it also gets its own id
     * and timestamp.
     */
    override fun createDefaultMessage(userInfo: GameUserInfo): Message {
        return createPhraseMessage("1003", userInfo)
    }

    override fun createRestartEventMessage(eventId: String): Message {
        return EventMessage(eventId,
                idsProvider.next(),
                createdAt = Clock.now())
    }

    /**
     * isChoseSuit is tested first, so a chosen suit yields phrase 1002 whatever the round;
     * otherwise FIRST_CIRCLE_PASSED gives 1000 and SECOND_CIRCLE_PASSED gives 1001.
     */
    override fun createRoundMessage(roundNumber: RoundNumber, isChoseSuit: Boolean, userInfo: GameUserInfo): Message {
        return if (isChoseSuit) {
            createPhraseMessage("1002", userInfo)
        } else if (roundNumber == RoundNumber.FIRST_CIRCLE_PASSED) {
            createPhraseMessage("1000", userInfo)
        } else if (roundNumber == RoundNumber.SECOND_CIRCLE_PASSED) {
            createPhraseMessage("1001", userInfo)
        } else {
            // Any other round with no suit chosen throws IllegalStateException, so callers must
            // only ask in the states above.
            error("Can't create message for this player, roundNumber: $roundNumber, isChoseSuit: $isChoseSuit")
        }
    }

    /**
     * Used by createCombinationsMessage; passes the combination types as given together with the
     * supplied userInfo.
     */
    private fun buildCombinationsMessage(combinations: List<CombinationType>,
                                         userInfo: GameUserInfo): Message {
        return AnnouncedCombinationMessage(combinations,
                idsProvider.next(),
                userInfo,
                true,
                Clock.now())
    }

}
