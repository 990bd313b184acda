/*
 * Serializable wrapper holding a list of per-hand metadata entries, one
 * PlayerHandMetadataViewModelDto each.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PlayersHandsMetadataViewModelDto")
data class PlayersHandsMetadataViewModelDto(
    val hands: List<PlayerHandMetadataViewModelDto>,
)
