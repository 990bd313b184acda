/*
 * Pairs a required TrumpExpectantDto with an optional first-suit-circle flag that is null when
 * absent.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.TrumpExpectantViewModelDto")
data class TrumpExpectantViewModelDto(
    val expectant: TrumpExpectantDto,
    val isFirstSuitCirclePassed: Boolean? = null,
)
