/*
 * Serializable abstract base for act payloads, itself a kind of SceneData.
 */
package game.dto

import kotlinx.serialization.Serializable

@Serializable
abstract class ActDataDto: SceneData()
