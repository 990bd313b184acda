package messages

import app.combination2.AnnouncedCombinationMessage
import chat.message.PhraseMessage
import chat.message.StickerMessage
import chat.message.TextMessage

/**
 * Returns `true` if the message is a "text" message
 * (a phrase, text, sticker or announced combination message).
 */
fun Message.isTextMessage(): Boolean =
    this is PhraseMessage
            || this is TextMessage
            || this is StickerMessage
            || this is AnnouncedCombinationMessage
