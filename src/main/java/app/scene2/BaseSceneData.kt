/*
 * Sealed abstract base class for scene payloads, adding nothing beyond SceneData's tag.
 */
package app.scene2

sealed class BaseSceneData : SceneData
