/*
 * Serializable factor and value pair whose SerialName fixes the type name used in serialized
 * output.
 */
package app.hand

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.player.hand.LuckyFactorRecordDto")
data class LuckyFactorRecordDto(
    val factor: Float,
    val value: Float
)
