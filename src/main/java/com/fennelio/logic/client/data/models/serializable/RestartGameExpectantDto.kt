/*
 * Serializable ExpectantDto subtype that pairs a RestartGameReason with the overridden isFinished
 * flag; @SerialName makes its polymorphic type tag restartGame.
 */
package com.fennelio.logic.client.data.models.serializable

import com.zenvevan.data.models.RestartGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("restartGame")
data class RestartGameExpectantDto(
    val reason: RestartGameReason,
    override val isFinished: Boolean
) : ExpectantDto()
