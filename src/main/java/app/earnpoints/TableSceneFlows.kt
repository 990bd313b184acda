/*
 * Turns a TableSceneControls scene into client responses. Each observe method maps one scene flow,
 * converts every emitted value with an extension converter into a view-model DTO, and passes that
 * DTO with its class to clientPluginDecoderProvider.encode. encodeState is the one-shot
 * counterpart: it serializes the current table to a JSON string. The class keeps no state of its
 * own, and each collector runs its own map over the scene flow.
 */
package app.earnpoints

import app.chat.scene.TableSceneControls
import app.convert.toCounterDto
import app.convert.toDetailedDto
import app.convert.toEntry
import app.convert.toGroupDto
import app.convert.toListDto
import app.convert.toPairValueDto
import app.convert.toStep
import app.dto.CardDeckViewModelDto
import app.dto.CardStateViewModelDto
import app.dto.CombinationChoiceExpectantDto
import app.dto.CombinationsViewModelDto
import app.dto.PlayerHandViewModelDto
import app.dto.TableControlsViewModelDto
import app.dto.TrumpViewModelDto
import config.dto.BooleanEvent
import config.dto.ResponseTypeDto
import decoder.ClientPluginDecoderProvider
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

    /**
     * Only forwards the visibility flag to the scene and returns whatever setTableVisible returns.
     */
    fun setSceneEnabled(enabled: Boolean) = scene.setTableVisible(enabled)

    /**
     * Uses the same toCounterDto conversion as observeCardDeck, but on the current table and
     * producing JSON text instead of a ResponseTypeDto.
     */
    fun encodeState(): String =
        json.encodeToString(CardDeckViewModelDto.serializer(), scene.currentTable().toCounterDto())

    /**
     * A null layout passes through as a null emission rather than being dropped.
     */
    fun observeTableLayout(): Flow<ResponseTypeDto?> = scene.observeTableLayout()
        .map { it?.let { clientPluginDecoderProvider.encode(CombinationsViewModelDto::class, it.toListDto()) } }

    /**
     * Each call builds a separate flow, and the player id reaches the scene unchanged.
     */
    fun observePlayerHandById(playerId: String): Flow<ResponseTypeDto?> = scene.observePlayerHand(playerId)
        .map { clientPluginDecoderProvider.encode(PlayerHandViewModelDto::class, it.toDetailedDto()) }

    fun observeControlsMode(): Flow<ResponseTypeDto?> = scene.observeControlsMode()
        .map { clientPluginDecoderProvider.encode(TableControlsViewModelDto::class, it.toEntry()) }

    fun observeTrump(): Flow<ResponseTypeDto?> = scene.observeTable().map {
        // Every table emission yields an encoded trump response, whether or not the trump changed.
        clientPluginDecoderProvider.encode(TrumpViewModelDto::class, it.toPairValueDto())
    }

    fun observeCombinationsExpectant(): Flow<ResponseTypeDto?> = scene.observeTableMessages()
        .map { expectant ->
            expectant?.let {
                // A null table message maps to null, as in observeTableLayout.
                clientPluginDecoderProvider.encode(
                    CombinationChoiceExpectantDto::class,
                    it.toStep()
                )
            }
        }

    /**
     * Bypasses the decoder: the ready flag is wrapped directly in BooleanEvent.
     */
    fun observeLastBribeEnabled(): Flow<ResponseTypeDto?> = scene.observeTableReady()
        .map { BooleanEvent(it) }

    fun observePlayersCards(): Flow<ResponseTypeDto?> = scene.observeTableEvents()
        .map { cardState ->
            clientPluginDecoderProvider.encode(
                CardStateViewModelDto::class,
                cardState.toGroupDto()
            )
        }

    /**
     * Reuses the CardDeckViewModelDto conversion that encodeState applies.
     */
    fun observeCardDeck(): Flow<ResponseTypeDto?> = scene.observeTableSnapshot()
        .map { cardDeck ->
            clientPluginDecoderProvider.encode(
                CardDeckViewModelDto::class,
                cardDeck.toCounterDto()
            )
        }
}
