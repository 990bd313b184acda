/*
 * A scene step that names the next scene id with an optional payload.
 */
package app.scene.flow

sealed class MoveScene{
    data class MoveSceneNext(
        val sceneId: String,
        val payload: MovePayload? = null
    ): MoveScene()
}
