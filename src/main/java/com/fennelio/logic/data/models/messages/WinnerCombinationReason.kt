/*
 * Declares a marker annotation for String reason values, such as WinnerCombinationMessage.reason,
 * with the reason texts kept as constants in its companion; SOURCE retention drops it after
 * compiling, so nothing checks the values at runtime.
 */
package com.fennelio.logic.data.models.messages

/**
 * Reason why the winner combination win another combination.
 * This string value will need for user message
 * */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE_PARAMETER
)
annotation class WinnerCombinationReason {
    companion object {
        /**
         * Renaming a constant is safe for callers, but editing its string changes the stored
         * reason text.
         */
        const val REASON_HIGHER_COMBINATION_TYPE = "higher type combination"
        const val REASON_TRAMP_COMBINATION = "trump combination"
        const val REASON_HIGHER_NUMBER_OF_PLAYER = "higher number of combination"
        const val REASON_HIGHER_CARD_IN_SAME_COMBINATION = "higher card in combination"
        const val REASON_PARTNER_COMBINATION = "partner combination"
        const val REASON_SINGLE_COMBINATION_TYPE = "single type combination"
    }
}
