/*
 * Serializable enum of two modes, serialized by constant name, so renaming a constant changes the
 * encoded value.
 */
package app.controls.modes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.controls.EarnPointsControlsMode")
enum class EarnPointsControlsMode {
    ACCEPT_COMBINATION_CONTROLS,
    THROW_BRIBE_CONTROLS,
}
