package app.players

import bo.e_2
import co.a_2
import config.dto.ResponseTypeDto
import config.dto.StringResponseTypeDto
import convert.toLabelDto
import convert.toOptionsDto
import convert.toWrapperDto
import decoder.ClientPluginDecoderProvider
import app.dto.PlayerMessageDto
import app.dto.PlayerStateViewModelDto
import app.dto.PlayerViewModelDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.chat.scene.PlayersSceneContract

class PlayersSceneService(
    private val json: a_2,
    private val clientPluginDecoderProvider: ClientPluginDecoderProvider,
    private val contract: PlayersSceneContract,
) {
    /**
     * Returns a one-off snapshot of the current player list as an encoded string, not a stream of
     * updates.
     */
    fun encodePlayers(): String {
        val items = contract.getPlayerList().map { it.toOptionsDto() }
        json.a()
        return json.b(e_2(PlayerViewModelDto.serializer()), items)
    }

    fun observePlayerById(playerId: String): Flow<ResponseTypeDto> {
        return contract.observePlayerById(playerId).map { player ->
            clientPluginDecoderProvider.decode(PlayerViewModelDto::class, player.toOptionsDto())
        }
    }

    fun observePlayerConnectionStateById(playerId: String): Flow<ResponseTypeDto> {
        // Each emission is reduced to its name and sent as a plain string response rather than a
        // decoded view model.
        return contract.observePlayerScore(playerId).map { it.name }.map { StringResponseTypeDto(it) }
    }

    /**
     * A null status is passed on as null, not skipped, so collectors still see it; only non-null
     * values are wrapped and decoded.
     */
    fun observePlayerMessageById(playerId: String): Flow<ResponseTypeDto?> {
        return contract.observePlayerStatus(playerId).map { message ->
            message?.let {
                clientPluginDecoderProvider.decode(
                    PlayerMessageDto::class,
                    it.toWrapperDto()
                )
            }
        }
    }

    fun observePlayerTurnById(playerId: String): Flow<ResponseTypeDto> {
        return contract.observePlayerCards(playerId).map { state ->
            clientPluginDecoderProvider.decode(PlayerStateViewModelDto::class, state.toLabelDto())
        }
    }

    fun observePlayerTurns(): Flow<ResponseTypeDto> {
        return contract.observeSeats().map { stateList ->
            val items = stateList.map { it.toLabelDto() }
            // The whole list is converted and decoded again on every emission, so each update
            // carries the full set.
            clientPluginDecoderProvider.decode(List::class, items)
        }
    }

    fun observePlayers(): Flow<ResponseTypeDto> {
        return contract.observePlayers().map { players ->
            val items = players.map { it.toOptionsDto() }
            clientPluginDecoderProvider.decode(List::class, items)
        }
    }
}
