/*
 * Encodes parts of a CalcPointsScene as JSON strings with the injected Json, and offers one call
 * that advances the scene.
 */
package app.earnpoints

import app.chat.scene.CalcPointsScene
import app.convert.toContainerDto
import app.dto.PointsContentViewModelDto
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SceneStateSerializer(
    private val json: Json,
    private val scene: CalcPointsScene,
) {

    fun encodeOptionalList(): String? {
        // When controlIds is null, the result is null rather than an encoded string.
        return scene.controlIds?.let { list ->
            json.encodeToString(list)
        }
    }

    fun encodeList(): String {
        return json.encodeToString(scene.playerIds)
    }

    fun encodeScene(): String {
        // screenState is first converted to a PointsContentViewModelDto, and its serializer is
        // passed explicitly.
        val pointsContent = scene.screenState.toContainerDto()
        return json.encodeToString(PointsContentViewModelDto.serializer(), pointsContent)
    }

    fun reset() {
        scene.sendNextAction()
    }
}
