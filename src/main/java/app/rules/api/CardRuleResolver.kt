/*
 * Turns the current game state into an ordered list of allowed results: card groups for a bot's
 * play in a trick, and suits for a player's choice. For cards, buildCardPlayRules looks at the
 * lead card, trump and hand, picks one of five nested trees built from BribeBranch,
 * LastStepBranch, TeamBranch and TrumpBranch, and invokes it on the trick state; the leaves are
 * lorsaRaFactory layout builders. For suits, buildPlayerChoiceRules picks a suitRulesFactory
 * builder from round flags. Both public entry points then pass the RuleList through filterRules,
 * and trees are rebuilt on every call, so no state is kept beyond the injected collaborators.
 */
package app.rules.api

import app.logic.GameLogicProvider
import app.game.round.PlayerTurnState
import app.game.round.TrickState
import app.logging.LayoutFactory
import app.logging.LoggedComponent
import app.logging.MeldRuleBuilder
import app.rules2.RuleList
import cards2.GameCard
import cards2.Suit
import logging.Logger
import rules.branch.BribeBranch
import rules.branch.LastStepBranch
import rules.branch.ResultValue
import rules.branch.TeamBranch
import rules.branch.TrumpBranch

/**
 * Implements RuleProvider; every builder and the logger are injected, and the same logger and
 * gameLogicProvider are passed into each branch it creates.
 */
class CardRuleResolver(
    private val suitRulesFactory: MeldRuleBuilder,
    private val lorsaRaFactory: LayoutFactory,
    private val combinationRuleFactory: LoggedComponent,
    private val gameLogicProvider: GameLogicProvider,
    private val logger: Logger,
) : RuleProvider {
    /**
     * Flattens the sorted per-rule card lists into one list, so cards from an earlier-sorted rule
     * come before those of later rules; a card produced by two rules appears twice.
     */
    override fun createBotRules(provider: TrickState): List<GameCard> {
        return buildCardPlayRules(provider).filterRules().flatten()
    }

    /**
     * Returns one suit per surviving rule, in the order filterRules sorts them.
     */
    override fun createPlayerRules(provider: PlayerTurnState): List<Suit> {
        return buildPlayerChoiceRules(provider).filterRules()
    }

    /*
     * Builds card play rules for the current trick state
     */
    fun buildCardPlayRules(provider: TrickState): RuleList<List<GameCard>> {
        // A null lead card means nobody has played in this trick yet; that case skips the let and
        // reaches the elvis branch.
        val firstCardOnTable = provider.firstCardOnTable
        return firstCardOnTable?.let {
            // Both predicates compare suits only; one of them is handed to the chosen tree as its
            // card option.
            val isSameSuit: (GameCard) -> Boolean = { card ->
                card.suit == firstCardOnTable.card.suit
            }
            val isTrump: (GameCard) -> Boolean = { card ->
                card.suit == provider.trump
            }

            // The outer split: when the lead is itself trump, following suit and playing trump are
            // the same test, so a separate family of trees is used.
            val isFirstCardTrump = firstCardOnTable.card.suit == provider.trump
            RuleProvider.log(logger, "Is first card suit is trump: $isFirstCardTrump")

            if (!isFirstCardTrump) {
                // Same suit as the first card
                val anyMoveBySuit = provider.playerCards.any(isSameSuit)
                RuleProvider.log(logger, "Is Current player has same suit card: $anyMoveBySuit")

                // Example: trump is hearts and spades were led; with a spade in hand the
                // follow-suit tree is chosen, with no spade but a heart the trump tree, and with
                // neither the tree that takes no card predicate.
                val notHasSuitCase = if (anyMoveBySuit) {
                    buildHasSuitCase(isSameSuit)
                } else {
                    // No card of the first card's suit, check trumps
                    val anyMoveByTrump = provider.playerCards.any(isTrump)
                    RuleProvider.log(logger, "Is Current player has a trump card: $anyMoveByTrump")

                    if (anyMoveByTrump) {
                        buildHasTrumpSuitCase(isTrump)
                    } else {
                        buildHasNotTrumpSuitCase()
                    }
                }
                // The returns inside let exit buildCardPlayRules directly, so the elvis branch
                // below runs only when there is no lead card, never as a fallback for a null
                // result.
                return notHasSuitCase.invoke(provider)
            } else {
                // First card is a trump
                val anyMoveByTrump = provider.playerCards.any(isTrump)
                RuleProvider.log(logger, "Is Current player has a trump card: $anyMoveByTrump")

                // Holding any trump selects the tree fed with isTrump, otherwise a tree with no
                // predicate.
                val notHasTrumpSuitCase = if (anyMoveByTrump) {
                    buildTrumpLeadHasTrumpCase(isTrump)
                } else {
                    buildTrumpLeadHasNotTrumpCase()
                }
                return notHasTrumpSuitCase.invoke(provider)
            }
        } ?: run {
            // Opening a trick uses one flat layout instead of a branch tree, so no branch
            // condition is evaluated.
            RuleProvider.log(logger, "First step")
            lorsaRaFactory.buildWasteLayout(provider)
        }
    }

    /**
     * Used when the player cannot follow the lead suit but holds trump: BribeBranch takes two
     * LastStepBranch subtrees plus the trump predicate, and in the first subtree each TeamBranch
     * slot is further split by a TrumpBranch. The result is a function value, evaluated only when
     * invoked on a TrickState.
     */
    private fun buildHasTrumpSuitCase(
        moveCardOption: (GameCard) -> Boolean
    ): (TrickState) -> RuleList<List<GameCard>> {
        // In the second subtree, the first TeamBranch slot is InvalidRuleFunction, so reaching
        // that leaf throws CombinationNotFoundException instead of yielding rules.
        return BribeBranch.create(
            LastStepBranch.create(
                TeamBranch.create(
                    TrumpBranch.create(
                        { lorsaRaFactory.buildPyramidLayout(it) },
                        { lorsaRaFactory.buildPyramidLayoutCopy(it) },
                        logger
                    ),
                    TrumpBranch.create(
                        { lorsaRaFactory.buildClockLayout(it) },
                        { lorsaRaFactory.buildCellLayout(it) },
                        logger
                    ),
                    gameLogicProvider,
                    logger
                ),
                TeamBranch.create(
                    TrumpBranch.create(
                        { lorsaRaFactory.buildTableauLayout(it) },
                        { lorsaRaFactory.buildTableauLayoutCopy(it) },
                        logger
                    ),
                    TrumpBranch.create(
                        { lorsaRaFactory.buildFortressLayout(it) },
                        { lorsaRaFactory.buildFortressLayoutCopy(it) },
                        logger
                    ),
                    gameLogicProvider,
                    logger
                ),
                logger
            ),
            LastStepBranch.create(
                TeamBranch.create(
                    InvalidRuleFunction::invoke,
                    { lorsaRaFactory.buildBasicPyramidLayout(it) },
                    gameLogicProvider,
                    logger
                ),
                TeamBranch.create(
                    { lorsaRaFactory.buildBasicTableauLayout(it) },
                    { lorsaRaFactory.buildSimplePyramidLayout(it) },
                    gameLogicProvider,
                    logger
                ),
                logger
            ),
            gameLogicProvider, moveCardOption, logger
        )
    }

    /**
     * Used when the player holds neither the lead suit nor trump; there is no BribeBranch level
     * and no card predicate, only LastStepBranch over two TeamBranch pairs.
     */
    private fun buildHasNotTrumpSuitCase(): (TrickState) -> RuleList<List<GameCard>> {
        return LastStepBranch.create(
            TeamBranch.create(
                { lorsaRaFactory.buildRankTenFirstLayout(it) },
                { lorsaRaFactory.buildRankLowFirstLayout(it) },
                gameLogicProvider,
                logger
            ),
            TeamBranch.create(
                { lorsaRaFactory.buildRankTenFirstWithoutTrumpLayout(it) },
                { lorsaRaFactory.buildRankLowFirstLayoutCopy(it) },
                gameLogicProvider,
                logger
            ),
            logger
        )
    }

    /**
     * Same shape as buildHasTrumpSuitCase, for a trump lead with trump in hand, but every slot of
     * the second subtree is a layout builder, none throwing.
     */
    private fun buildTrumpLeadHasTrumpCase(
        moveCardOption: (GameCard) -> Boolean
    ): (TrickState) -> RuleList<List<GameCard>> {
        return BribeBranch.create(
            LastStepBranch.create(
                TeamBranch.create(
                    TrumpBranch.create(
                        { lorsaRaFactory.buildTrumpTenGuardLayout(it) },
                        { lorsaRaFactory.buildPlainPyramidLayout(it) },
                        logger
                    ),
                    TrumpBranch.create(
                        { lorsaRaFactory.buildClockLayoutCopy(it) },
                        { lorsaRaFactory.buildCellLayoutCopy(it) },
                        logger
                    ),
                    gameLogicProvider,
                    logger
                ),
                TeamBranch.create(
                    TrumpBranch.create(
                        { lorsaRaFactory.buildSimpleTableauLayout(it) },
                        { lorsaRaFactory.buildPlainTableauLayout(it) },
                        logger
                    ),
                    TrumpBranch.create(
                        { lorsaRaFactory.buildBasicFortressLayout(it) },
                        { lorsaRaFactory.buildSimpleFortressLayout(it) },
                        logger
                    ),
                    gameLogicProvider,
                    logger
                ),
                logger
            ),
            LastStepBranch.create(
                TeamBranch.create(
                    { lorsaRaFactory.buildTrumpTenGuardLayoutCopy(it) },
                    { lorsaRaFactory.buildStandardPyramidLayout(it) },
                    gameLogicProvider,
                    logger
                ),
                TeamBranch.create(
                    { lorsaRaFactory.buildTrumpAceFirstLayout(it) },
                    { lorsaRaFactory.buildDefaultPyramidLayout(it) },
                    gameLogicProvider,
                    logger
                ),
                logger
            ),
            gameLogicProvider, moveCardOption, logger
        )
    }

    /**
     * Trump led and no trump in hand: the same two-level shape as buildHasNotTrumpSuitCase with
     * its own layout builders.
     */
    private fun buildTrumpLeadHasNotTrumpCase(): (TrickState) -> RuleList<List<GameCard>> {
        return LastStepBranch.create(
            TeamBranch.create(
                { lorsaRaFactory.buildRankTenFirstLayoutCopy(it) },
                { lorsaRaFactory.buildBasicRankLowFirstLayout(it) },
                gameLogicProvider,
                logger
            ),
            TeamBranch.create(
                { lorsaRaFactory.buildRankTenFirstWithoutTrumpLayoutCopy(it) },
                { lorsaRaFactory.buildSimpleRankLowFirstLayout(it) },
                gameLogicProvider,
                logger
            ),
            logger
        )
    }

    /**
     * Used when the player can follow the lead suit: TeamBranch slots hold layout builders
     * directly with no TrumpBranch level, and isSameSuit is the card option.
     */
    private fun buildHasSuitCase(
        moveCardOption: (GameCard) -> Boolean
    ): (TrickState) -> RuleList<List<GameCard>> {
        return BribeBranch.create(
            LastStepBranch.create(
                TeamBranch.create(
                    { lorsaRaFactory.buildLeadSuitAceTenLayout(it) },
                    { lorsaRaFactory.buildLeadSuitAceThenLowLayout(it) },
                    gameLogicProvider,
                    logger
                ),
                TeamBranch.create(
                    { lorsaRaFactory.buildLeadSuitHighFirstLayout(it) },
                    { lorsaRaFactory.buildLeadSuitHighFirstLayoutCopy(it) },
                    gameLogicProvider,
                    logger
                ),
                logger
            ),
            LastStepBranch.create(
                TeamBranch.create(
                    { lorsaRaFactory.buildLeadSuitAceTenLayoutCopy(it) },
                    { lorsaRaFactory.buildLeadSuitLowFirstLayout(it) },
                    gameLogicProvider,
                    logger
                ),
                TeamBranch.create(
                    { lorsaRaFactory.buildBasicLeadSuitHighFirstLayout(it) },
                    { lorsaRaFactory.buildLeadSuitLowFirstLayoutCopy(it) },
                    gameLogicProvider,
                    logger
                ),
                logger
            ),
            gameLogicProvider, moveCardOption,
            logger
        )
    }


    /**
     * Builds the suit choice rules for the player's current options
     */
    fun buildPlayerChoiceRules(provider: PlayerTurnState): RuleList<Suit> {
        // All four flags are read up front so the error message can report the exact combination
        // that matched no branch.
        val option = provider.playerOption
        val isCircleNotStarted = option.isCircleNotStarted()
        val isShuffleCards = option.isShuffleCards
        val isFirstCirclePassed = option.isFirstCirclePassed()
        val isPlayWithoutLiabilities = provider.config.rules.playWithoutLiabilities
        // Checks run in order, so a not-started circle wins whatever the other flags say. Example:
        // started circle, shuffled cards, first circle passed and playWithoutLiabilities false
        // gives buildOtherSuitRules; with playWithoutLiabilities true it gives buildSideRules.
        return if (isCircleNotStarted) {
            suitRulesFactory.buildTrumpRules(provider)
        } else if (!isShuffleCards && isFirstCirclePassed) {
            suitRulesFactory.buildSideRules(provider)
        } else if (isShuffleCards && isFirstCirclePassed) {
            if (isPlayWithoutLiabilities) suitRulesFactory.buildSideRules(provider)
            else suitRulesFactory.buildOtherSuitRules(provider)
        } else {
            // Reached when the circle has started but the first circle is not passed, whatever
            // isShuffleCards is; error throws IllegalStateException.
            error("RuleMatchingProviderImpl.getPlayerChoiceRules: Can't support this isCircleNotStarted: " +
                    "$isCircleNotStarted,isShuffleCards: $isShuffleCards" +
                    ",isFirstSuitCirclePassed: $isFirstCirclePassed" +
                    ",isPlayWithoutLiabilities: $isPlayWithoutLiabilities")
        }
    }

    /**
     * Declared as a member extension so it can use the resolver's logger.
     */
    fun <R> RuleList<R>.filterRules(): List<R> {
        // Null results are dropped first, which makes the later non-null assertion hold;
        // sortedWith is stable, so entries that compareValues ranks equal keep their RuleList
        // order.
        val filtered = filter { rule -> rule.result != null }
            .filter { it.isValid() }
            .sortedWith { o1, o2 ->
                compareValues(o1, o2)
            }.map { r -> ResultValue(r.priority, r.result) }
        // Logging the ResultValue pairs records each kept rule's priority beside its result before
        // priorities are discarded.
        RuleProvider.log(logger, "Filtered rules: $filtered")
        RuleProvider.log(logger, " ----------- ")
        // Only results are returned; priority survives solely as list order.
        return filtered.map { it.result!! }
    }
}
