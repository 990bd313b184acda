/*
 * Adapts a CardScene to the bridge. Command methods convert Int ids with toPlaceId and forward
 * them as scene events. Observe methods map the scene's flows into encoded DTO responses through
 * the decoder provider. The service holds no state of its own beyond the scene and the provider.
 */
package app.earnpoints

import app.chat.scene.CardScene
import app.convert.toCollectionDto
import app.convert.toEntryDto
import app.convert.toFlaggedPairDto
import app.convert2.toPlaceId
import app.dto.CardOnTableViewModelDto
import app.dto.CardsOnTableViewModelDto
import app.dto.WinnerCombinationsExpectantViewModelDto
import config.dto.ResponseTypeDto
import config.dto.StringResponseTypeDto
import decoder.ClientPluginDecoderProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EarnPointsSceneService(private val clientPluginDecoderProvider: ClientPluginDecoderProvider, private val scene: CardScene) {

    fun onCardPut(placeId: Int) {
        scene.onCardPut(placeId.toPlaceId())
    }

    /**
     * Accepting the winner combinations starts the next round rather than reporting a card event.
     */
    fun acceptWinnerCombinations() {
        scene.onRoundStart()
    }

    /**
     * Throwing the bribe ends the current round in the scene.
     */
    fun throwBribe() {
        scene.onRoundEnd()
    }

    fun observeCardsOnTheTable(): Flow<ResponseTypeDto> = scene.observeCardsOnTheTable().map { clientPluginDecoderProvider.encode(CardsOnTableViewModelDto::class, it.toCollectionDto()) }

    /**
     * A null card is emitted as null instead of being encoded, and
     * observeWinnerCombinationsExpectant treats null the same way.
     */
    fun observeCardOnTheTableById(playerId: String): Flow<ResponseTypeDto?> =
        scene.observeCardOnTheTableById(playerId).map { cardOnTable -> cardOnTable?.let { clientPluginDecoderProvider.encode(CardOnTableViewModelDto::class, cardOnTable.toEntryDto()) } }

    fun observeWinnerCombinationsExpectant(): Flow<ResponseTypeDto?> =
        scene.observeWinnerCombinationsExpectant().map { it?.let { sc -> clientPluginDecoderProvider.encode(WinnerCombinationsExpectantViewModelDto::class, sc.toFlaggedPairDto()) } }

    fun onClickDisabledCard(disabledCardId: Int) {
        scene.onCardRemoved(disabledCardId.toPlaceId())
    }

    /**
     * Errors are sent as their name wrapped in StringResponseTypeDto, not as encoded DTOs.
     */
    fun observeValidationError(): Flow<ResponseTypeDto> = scene.observeValidationError().map {it.name}.map { StringResponseTypeDto(it) }
}
