/*
 * Sealed marker refining SceneData, adding no members of its own.
 */
package app.scene2

sealed interface PlayersSceneData : SceneData
