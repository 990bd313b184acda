/*
 * A scene with no data, encoded only by its WAITING discriminator.
 */
package game.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("WAITING")
object WaitingStatus : SceneDto()
