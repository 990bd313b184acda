/*
 * Wraps a scene bundle so that a ready signal advances it to its next step.
 */
package app.earnpoints

import app.chat.scene.SceneContractBundle
import kotlinx.serialization.json.Json

class SceneHolder(private val scene: SceneContractBundle, private val json: Json) {
    fun signalReady() {
        scene.sendNextStep()
    }
}
