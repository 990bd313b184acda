/*
 * Sealed root for act payloads, each exposing a constant scene-type tag.
 */
package app.scene2

sealed interface ActData {
    val sceneType: String
}
