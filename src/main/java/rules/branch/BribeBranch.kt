package rules.branch

import errors.CombinationNotFoundException
import app.game.round.TrickState
import app.logic.GameLogicProvider
import app.rules2.RuleList
import app.rules.api.RuleProvider
import cards2.GameCard
import cards2.TrumpComparator
import logging.Logger

/**
 * Picks a rule list by comparing the trick's winning card with the player's highest card that
 * passes predicate.
 */
object BribeBranch {

    /**
     * Throws CombinationNotFoundException if no card has been led; playerCards.first() throws if
     * predicate keeps none of the player's cards.
     */
    fun <R> create(
        canGetBranch: (TrickState) -> RuleList<R>,
        cantGetBranch: (TrickState) -> RuleList<R>,
        gameLogicProvider: GameLogicProvider,
        predicate: (GameCard) -> Boolean,
        logger: Logger
    ): (TrickState) -> RuleList<R> = { input ->
        val trump = input.trump
        val firstCard =
            input.firstCardOnTable?.card?.suit ?: throw CombinationNotFoundException("Can't find firstCard")
        val trumpFirstCardComparator = TrumpComparator(trump, firstCard)
        val strongPlayerCard =
            gameLogicProvider.winningCard(input.cardsOnTheTable, input.trump).card

        val playerCards = input.playerCards.filter(predicate).sortedWith(trumpFirstCardComparator)
        // The comparator puts the strongest card first: the player can take the trick when their
        // strongest matching card beats the table's strongest card
        val canGetBribe = trumpFirstCardComparator.compare(strongPlayerCard, playerCards.first()) > 0

        RuleProvider.log(logger, "Can player get bribe?: $canGetBribe")

        if (canGetBribe) canGetBranch(input) else cantGetBranch(input)
    }
}
