/*
 * Declares what a card scene receives, which is round start and end plus cards put or removed. It
 * also declares the flows it exposes: validation errors, controls, each player's table card,
 * winner combinations and all table cards.
 */
package app.chat.scene

import app.player.view.CardOnTableViewModel
import app.player.view.CardsOnTableViewModel
import app.player.view.PlayerControlsViewModel
import app.player.view.WinnerCombinationsExpectantViewModel
import app.validation.ValidationCode
import cards2.CardPayload
import cards2.GameCard
import kotlinx.coroutines.flow.Flow

interface CardScene {

    fun observeValidationError(): Flow<ValidationCode>

    fun onRoundStart()

    fun onRoundEnd()

    /**
     * The payload is optional and defaults to null.
     */
    fun onCardPut(
        card: GameCard,
        cardPayload: CardPayload? = null,
    )

    fun onCardRemoved(card: GameCard)

    fun observeControlsModeEarnPoints(): Flow<PlayerControlsViewModel>

    fun observeCardOnTheTableById(playerId: String): Flow<CardOnTableViewModel?>

    fun observeWinnerCombinationsExpectant(): Flow<WinnerCombinationsExpectantViewModel?>
    fun observeCardsOnTheTable(
    ): Flow<CardsOnTableViewModel>

}
