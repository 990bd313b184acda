/*
 * Declares the contract that turns client actions into mechanic actions for the card game. A card
 * play is handled in three steps that all take the same inputs: combination checking, turn state
 * and bribe pickup. Suit choice, readiness, combination choice, partner selection and chat each
 * have a single converter. Callers supply the party, the table cards, the players and the config,
 * and they get back the mechanic action to apply.
 */
package logic

import app.action.CardFromClientAction
import app.action.CombinationChoiceFromClientAction
import app.action.MessageFromClientAction
import app.action.PartnerSelectedFromClientAction
import app.action.PlayerReadyFromClientAction
import app.action.SuitChoiceFromClientAction
import app.mechanics.MechanicAction
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.PutCardMechanicAction
import app.mechanics.SuitChoiceMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction
import app.party.Party
import app.table.FennelioTable
import app.table2.CardOnTable
import config.GameConfig
import fennelio.game.FennelioPlayer

interface GameLogic {

    /**
     * The result is nullable, so a card play may produce no combinations action at all.
     */
    fun applyAction(
        action: CardFromClientAction,
        party: Party,
        cardsOnTheTable: List<CardOnTable>,
        players: List<FennelioPlayer>,
        config: GameConfig
    ): WinnerCombinationsMechanicAction?

    fun createTurnState(
        action: CardFromClientAction,
        cardsOnTheTable: List<CardOnTable>,
        players: List<FennelioPlayer>,
        config: GameConfig
    ): PutCardMechanicAction

    /**
     * Uses the same inputs as applyAction and createTurnState, and reports who takes the cards on
     * the table.
     */
    fun advanceParty(
        action: CardFromClientAction,
        party: Party,
        cardsOnTheTable: List<CardOnTable>,
        players: List<FennelioPlayer>,
        config: GameConfig
    ): PickUpBribeMechanicAction

    fun createRoundState(
        action: SuitChoiceFromClientAction,
        players: List<FennelioPlayer>,
        config: GameConfig
    ): SuitChoiceMechanicAction

    fun createOpenAction(
        action: PlayerReadyFromClientAction
    ): MechanicAction

    /**
     * The table is passed in so that the implementation can read the current act data from it.
     */
    fun createTableAction(
        action: CombinationChoiceFromClientAction,
        table: FennelioTable
    ): MechanicAction

    fun createShowAction(
        action: PartnerSelectedFromClientAction,
        players: List<FennelioPlayer>
    ): MechanicAction

    /**
     * Returns null for message kinds that the implementation does not support.
     */
    fun createMessageAction(
        action: MessageFromClientAction,
        players: List<FennelioPlayer>
    ): MechanicAction?
}
