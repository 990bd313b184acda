/*
 * A singleton scene with no fields, identified when serialized only by its WAITING type name.
 */
package com.fennelio.logic.data.models.serializable.scenes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("WAITING")
object WaitingSceneDto : ClientSceneDataDto {
}
