/*
 * Marks Int values that hold predefined phrase codes and supplies the known codes as constants.
 */
package com.fennelio.logic.data.models.messages

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * With source retention the marker disappears after compilation, so nothing enforces it at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.TYPE_PARAMETER
)
annotation class PhraseType {

    companion object {
        const val PASS = 1000
        const val SECOND_PASS = 1001
        const val PLAY = 1002
        const val SHUFFLE_CARDS = 1003
    }
}
