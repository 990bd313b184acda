/*
 * Serializable abstract base for scene payloads, a subtype of SealedDto.
 */
package game.dto

import kotlinx.serialization.Serializable

@Serializable
abstract class SceneDto : SealedDto()
