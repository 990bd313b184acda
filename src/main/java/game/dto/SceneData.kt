/*
 * Abstract serializable base class that declares no members of its own.
 */
package game.dto

import kotlinx.serialization.Serializable

@Serializable
abstract class SceneData
