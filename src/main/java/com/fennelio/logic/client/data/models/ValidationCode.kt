/*
 * Lists the reasons a chosen suit or a played card can fail validation.
 */
package com.fennelio.logic.client.data.models

enum class ValidationCode {
    SUIT_VALIDATION_NEED_TO_PLAY,
    CARD_VALIDATION_HAS_SAME_CARD,
    CARD_VALIDATION_HAS_TRUMP_CARD,
    CARD_VALIDATION_HAS_HIGHER_TRUMP_CARD
}
