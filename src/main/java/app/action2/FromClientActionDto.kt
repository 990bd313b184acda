package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The serial name is fixed so that the polymorphic type name stays stable regardless of the package.
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.actions.FromClientActionDto")
sealed class FromClientActionDto {
    abstract val playerId: String
}
