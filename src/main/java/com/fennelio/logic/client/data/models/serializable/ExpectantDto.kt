/*
 * Sealed serializable base whose subclasses each report a finished flag.
 */
package com.fennelio.logic.client.data.models.serializable

import kotlinx.serialization.Serializable

@Serializable
sealed class ExpectantDto {
    abstract val isFinished: Boolean
}
