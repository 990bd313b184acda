package app.earnpoints

import app.chat.scene.TableSceneControls
import app.convert.ActionStepMapper
import app.convert.toCounterDto
import app.convert.toDetailedDto
import app.convert.toEntry
import app.convert.toGroupDto
import app.convert.toListDto
import app.convert.toPairValueDto
import app.dto.CardDeckViewModelDto
import app.dto.CardStateDto
import app.dto.CombinationChoice
import app.dto.CombinationsViewModelDto
import app.dto.PlayerHandViewModelDto
import app.dto.TableControlsViewModelDto
import app.dto.TrumpViewModelDto
import config.dto.BooleanEvent
import config.dto.ResponseTypeDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * Exposes the table scene state as flows of responses decoded for the client plugin.
 */
class TableSceneFlows(
    private val json: Json,
    private val clientPluginDecoderProvider: ClientPluginDecoderProvider,
    private val scene: TableSceneControls
) {

    fun setSceneEnabled(enabled: Boolean) = scene.setTableVisible(enabled)

    /**
     * Uses the same mapping and DTO type as observeCardDeck, so this one-off string has the same
     * shape as that flow's decoded items.
     */
    fun encodeState(): String =
        json.encodeToString(CardDeckViewModelDto.serializer(), toCounterDto(scene.currentTable()))

    /**
     * A null layout is emitted as null rather than decoded, so collectors see when the layout is
     * cleared.
     */
    fun observeTableLayout(): Flow<ResponseTypeDto?> = scene.observeTableLayout()
        .map { it?.let { clientPluginDecoderProvider.decode(CombinationsViewModelDto::class, toListDto(it)) } }

    fun observePlayerHandById(playerId: String): Flow<ResponseTypeDto?> = scene.observePlayerHand(playerId)
        .map { clientPluginDecoderProvider.decode(PlayerHandViewModelDto::class, toDetailedDto(it)) }

    fun observeControlsMode(): Flow<ResponseTypeDto?> = scene.observeControlsMode()
        .map { clientPluginDecoderProvider.decode(TableControlsViewModelDto::class, toEntry(it)) }

    /**
     * Trump is derived from every full table emission.
     */
    fun observeTrump(): Flow<ResponseTypeDto?> = scene.observeTable().map {
        clientPluginDecoderProvider.decode(TrumpViewModelDto::class, toPairValueDto(it))
    }

    /**
     * A null message passes through as null and the step mapper is never called for it.
     */
    fun observeCombinationsExpectant(): Flow<ResponseTypeDto?> = scene.observeTableMessages()
        .map { expectant ->
            expectant?.let {
                clientPluginDecoderProvider.decode(
                    CombinationChoice::class,
                    ActionStepMapper.toStep(it)
                )
            }
        }

    /**
     * The ready flag is wrapped directly in BooleanEvent and bypasses the client plugin decoder,
     * unlike the other flows.
     */
    fun observeLastBribeEnabled(): Flow<ResponseTypeDto?> = scene.observeTableReady()
        .map { BooleanEvent(it) }

    fun observePlayersCards(): Flow<ResponseTypeDto?> = scene.observeTableEvents()
        .map { cardState ->
            clientPluginDecoderProvider.decode(
                CardStateDto::class,
                toGroupDto(cardState)
            )
        }

    fun observeCardDeck(): Flow<ResponseTypeDto?> = scene.observeTableSnapshot()
        .map { cardDeck ->
            clientPluginDecoderProvider.decode(
                CardDeckViewModelDto::class,
                toCounterDto(cardDeck)
            )
        }
}
