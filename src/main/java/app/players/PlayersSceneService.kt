/*
 * Turns player data from a PlayersSceneContract into payloads for a client. One method encodes the
 * current player list to a JSON string right away. The other methods wrap the contract's
 * per-player and whole-scene flows with Flow.map, so each value is converted only when a collector
 * receives it. Most values are converted to view-model DTOs and encoded through the
 * ClientPluginDecoderProvider, using a class reference to pick the encoding.
 */
package app.players

import config.dto.ResponseTypeDto
import config.dto.StringResponseTypeDto
import app.convert.toLabelDto
import app.convert.toOptionsDto
import app.convert.toPlayerMessageViewModelDto
import decoder.ClientPluginDecoderProvider
import app.dto.PlayerMessageViewModelDto
import app.dto.PlayerStateViewModelDto
import app.dto.PlayerViewModelDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.chat.scene.PlayersSceneContract

class PlayersSceneService(
    private val json: Json,
    private val clientPluginDecoderProvider: ClientPluginDecoderProvider,
    private val contract: PlayersSceneContract,
) {
    fun encodePlayers(): String {
        // Reads playerList once, so the string is a snapshot. An empty list encodes as an empty
        // JSON array.
        val items = contract.playerList.map { it.toOptionsDto() }
        return json.encodeToString(ListSerializer(PlayerViewModelDto.serializer()), items)
    }

    fun observePlayerById(playerId: String): Flow<ResponseTypeDto> {
        return contract.observePlayerById(playerId).map { player ->
            clientPluginDecoderProvider.encode(PlayerViewModelDto::class, player.toOptionsDto())
        }
    }

    fun observePlayerConnectionStateById(playerId: String): Flow<ResponseTypeDto> {
        // The state is sent as its name string in a StringResponseTypeDto and does not go through
        // the provider.
        return contract.observePlayerConnectionStateById(playerId).map { it.name }.map { StringResponseTypeDto(it) }
    }

    fun observePlayerMessageById(playerId: String): Flow<ResponseTypeDto?> {
        return contract.observePlayerMessageById(playerId).map { message ->
            message?.let {
                clientPluginDecoderProvider.encode(
                    PlayerMessageViewModelDto::class,
                    it.toPlayerMessageViewModelDto()
                )
            }
        }
    }

    fun observePlayerTurnById(playerId: String): Flow<ResponseTypeDto> {
        return contract.observePlayerTurnById(playerId).map { state ->
            clientPluginDecoderProvider.encode(PlayerStateViewModelDto::class, state.toLabelDto())
        }
    }

    fun observePlayerTurns(): Flow<ResponseTypeDto> {
        return contract.observePlayerTurns().map { stateList ->
            val items = stateList.map { it.toLabelDto() }
            // Only List::class is passed, so the element type is not given to the provider. The
            // same holds for the player list below.
            clientPluginDecoderProvider.encode(List::class, items)
        }
    }

    fun observePlayers(): Flow<ResponseTypeDto> {
        return contract.observePlayers().map { players ->
            val items = players.map { it.toOptionsDto() }
            clientPluginDecoderProvider.encode(List::class, items)
        }
    }
}
