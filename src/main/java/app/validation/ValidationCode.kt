/*
 * Codes carried by ValidationMessage.validationCode.
 */
package app.validation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.messages.validation.ValidationCode")
enum class ValidationCode {
    /**
     * Entries encode by their names, so renaming one breaks decoding of data already encoded.
     */
    SUIT_VALIDATION_NEED_TO_PLAY, CARD_VALIDATION_HAS_SAME_CARD, CARD_VALIDATION_HAS_TRUMP_CARD,
    CARD_VALIDATION_HAS_HIGHER_TRUMP_CARD;
}
