/*
 * Common contract for scenes: each exposes a string identifier through sceneId.
 */
package com.fennelio.logic.data.models.scenes

interface SceneData {
    val sceneId: String
}
