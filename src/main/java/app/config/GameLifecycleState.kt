/*
 * Enumerates game lifecycle states, serialized under the fixed name given in SerialName.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.GameLifecycleState")
enum class GameLifecycleState {
    CREATED,

    CREATING,

    FINISHING,

    FINISHED;
}
