/*
 * Serializable two-value enum with a serial name fixed by SerialName, not its package.
 */
package app.controls.modes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.controls.TeamsControlsMode")
enum class TeamsControlsMode {
    ACCEPT_PARTNER,
    EXIT
}
