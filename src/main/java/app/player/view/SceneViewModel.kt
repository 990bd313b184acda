/*
 * Scene identity within a party, with an optional previous scene id.
 */
package app.player.view

data class SceneViewModel(
    val partyNumber: Int,
    val sceneId: String,
    val previousSceneId: String?
)
