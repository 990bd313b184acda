/*
 * Hides chat and game messages by copying each known message type with isShowing set to false,
 * keeping list order.
 */
package app.reducer

import app.combination2.AnnouncedCombinationMessage
import app.combination2.WinnerCombinationsMessage
import chat.message.PhraseMessage
import chat.message.StickerMessage
import chat.message.TextMessage
import logging.Logger
import messages.Message
import messages.PreviousPartyPointsMessage

object MessageNotShownUpdater {
    @JvmStatic
    fun updateMessagesAsNotShown(
        messages: List<Message>,
        gameLogger: Logger,
    ): List<Message> {

        return messages.map { message ->
            when (message) {
                is TextMessage -> message.copy(isShowing = false)
                is PhraseMessage -> message.copy(isShowing = false)
                is AnnouncedCombinationMessage -> message.copy(isShowing = false)
                is WinnerCombinationsMessage -> message.copy(isShowing = false)
                is PreviousPartyPointsMessage -> message.copy(isShowing = false)
                is StickerMessage -> message.copy(isShowing = false)
                else -> {
                    gameLogger.warn(message = "updateMessagesAsNotShown: Can't support this message $message")
                    message
                }
            }
        }
    }

}
