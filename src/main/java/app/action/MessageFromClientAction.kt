/*
 * Client action whose message text, phrase tag and sticker URL are each nullable.
 */
package app.action

data class MessageFromClientAction(
    override val playerId: String,
    val message: String?,
    val phraseTag: String?,
    val stickerUrl: String?
) : BaseClientAction()
