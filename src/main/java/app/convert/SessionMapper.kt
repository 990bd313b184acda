/*
 * Builds the persisted table record and serialises the saved client state to JSON with the
 * supplied Json instance.
 */
package app.convert

import app.convert2.toItemBlock
import app.dto.PersistentTableStateDto
import app.mapper.toGameSettingsDto
import app.player.view.PersistentTableState
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun PersistentTableState.toJsonSession(json: Json): PersistentTableStateDto {
    // With no table in the state, only id is written; otherwise the table id, scene, settings and
    // players are filled, and a false sendResponse becomes a null onExit.
    val table = this.state?.table
    if (table != null) {
        return PersistentTableStateDto(
            id = table.id,
            sceneId = table.sceneInfo.sceneId,
            config = table.config.toGameSettingsDto(),
            players = table.players.map { player -> player.userInfo.toItemBlock() },
            state = if (this.state != null) {
                // The saved state is turned into its DTO with toDtoWrapper and stored as a JSON
                // string.
                json.encodeToString(this.state.toDtoWrapper())
            } else null,
            onExit = this.sendResponse.takeIf { it },
        )
    } else {
        return PersistentTableStateDto(
            id = this.id
        )
    }
}
