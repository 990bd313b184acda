/*
 * Sealed root of scene payloads; each implementer supplies a constant sceneType.
 */
package app.scene2

sealed interface SceneData {
    val sceneType: String
}
