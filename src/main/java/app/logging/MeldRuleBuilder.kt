/*
 * Builds prioritized lists of suit-selecting rules from a player's turn state. Each rule pairs a
 * SuitSelector over the player's cards with a check condition. addRules is the shared core: it
 * appends 17 tiers, and each tier takes one fresh priority from the list and adds one rule per
 * given suit at that priority, so suits within a tier share a priority and tiers follow the order
 * written. buildTrumpRules runs it for the trump suit alone and buildSideRules for every other
 * suit. buildOtherSuitRules runs it for the other suits and then appends 15 further tiers, and
 * every builder hands the class's logger to the RuleList it creates and returns.
 */
package app.logging

import app.cards.NecessaryCardsCondition
import app.game.round.PlayerTurnState
import app.rules.ContainsAllCondition
import app.rules2.RuleList
import lorsara.SuitSelector
import cards2.GameCard
import cards2.GameCard.Rank
import cards2.Suit
import conditions2.OptionCondition
import util.listOfSingle
import logging.Logger
import rules.SuitCountRule

/**
 * The logger is the only state the class holds, and it is passed into every RuleList constructed
 * here.
 */
class MeldRuleBuilder(val logger: Logger) {

    fun buildTrumpRules(provider: PlayerTurnState): RuleList<Suit> {
        // The trump is read once, and it becomes the only suit handed to addRules, so every rule
        // in the result selects this suit.
        val trumpSuit = provider.trump
        // The first constructor argument is 1 here, 2 in buildSideRules and 3 in
        // buildOtherSuitRules, and the logger is passed by name.
        val trumpsRuleList = RuleList<Suit>(1, logger = logger)
        // listOfSingle makes the loop in each tier run exactly once, so the returned list holds
        // one rule per tier, 17 in all.
        return addRules(trumpsRuleList, provider, listOfSingle(trumpSuit))
    }

    /**
     * Mutates and returns the list it is given, so callers can keep appending tiers afterwards, as
     * buildOtherSuitRules does. Each block calls getNextPriority once before its loop, never
     * inside it, and that is what gives every suit of a tier the same priority; moving the call
     * into the loop would spread one tier over several priorities. With k suits the method adds
     * 17k rules, for example 51 for three suits. An empty allSuits adds no rules but still calls
     * getNextPriority once per tier.
     */
    fun addRules(trumpsRuleList: RuleList<Suit>, provider: PlayerTurnState, allSuits: List<Suit>): RuleList<Suit> {
        // playerCards is read once and shared by every selector and card condition built below, so
        // all of them are given the same value.
        val playerCards = provider.playerCards
        // The first tier holds a count check only: SuitCountRule receives the provider, the suit
        // and 5, with no card requirement.
        val trumpsPriority = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            // withCheckRule attaches the condition to the selector, and addRule stores the
            // resulting rule under the tier's priority.
            val selectorRule = selectorForSuit.withCheckRule(SuitCountRule.fromProviderWithSuit(provider, suit, 5))
            trumpsRuleList.addRule(trumpsPriority, selectorRule)
        }

        // Uses the same count argument 5 as the first tier, now joined through combineWith with a
        // requirement that playerCards contain both the JACK and the NINE of the suit.
        val trumpsPriority3 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.JACK),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE),
            )
            val suitFiveCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 5)
            // combineWith is called on the card condition with the count rule as argument, and
            // this order, card condition first, recurs in every tier below.
            val builtCondition = containsNecessaryCardsCondition.combineWith(suitFiveCondition)
            // SuitSelector.create is called anew for each rule instead of reusing a selector
            // across tiers.
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority3, selectorRule)
        }

        // This tier is drawn after trumpsPriority3 despite the digits in its name, because tier
        // order is the call order of getNextPriority, not the variable suffix. It needs only the
        // JACK together with count 5.
        val trumpsPriority16 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(playerCards, GameCard.GameCardFactory.fromSuitRank(suit, Rank.JACK))
            val suitFiveCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 5)
            val builtCondition = containsNecessaryCardsCondition.combineWith(suitFiveCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority16, selectorRule)
        }

        // Same JACK and NINE requirement as trumpsPriority3, but the count argument drops to 4.
        val trumpsPriority2 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.JACK),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE),
            )
            val suitFourCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 4)
            val builtCondition = containsNecessaryCardsCondition.combineWith(suitFourCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority2, selectorRule)
        }

        // Adds a NecessaryCardsCondition built from count 2 and Rank.ACE to the JACK and NINE
        // check. That condition takes only playerCards and no suit, so it is the same for every
        // suit in the loop; only the JACK and NINE part varies per suit.
        val trumpsPriority22 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.JACK),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE),
            )
            val necessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(2, Rank.ACE))
            val builtCondition = containsNecessaryCardsCondition.combineWith(necessaryCardsCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority22, selectorRule)
        }

        // Requires the JACK, KING and DAME of the suit, with count 4.
        val trumpsPriority1 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.JACK),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.KING),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.DAME),
            )
            val suitFourCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 4)
            val builtCondition = containsNecessaryCardsCondition.combineWith(suitFourCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority1, selectorRule)
        }

        // Requires the NINE and ACE of the suit with count 4; this is the first tier in the method
        // that omits the JACK.
        val trumpsPriority1b = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.ACE),
            )
            val suitFourCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 4)
            val builtCondition = containsNecessaryCardsCondition.combineWith(suitFourCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority1b, selectorRule)
        }

        // Requires the NINE, KING and DAME plus the suit-independent requirement of count 2 on
        // Rank.ACE, with no SuitCountRule.
        val trumpsPriority1c = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.KING),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.DAME),
            )
            val necessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(2, Rank.ACE))
            val builtCondition = containsNecessaryCardsCondition.combineWith(necessaryCardsCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority1c, selectorRule)
        }

        val trumpsPriority1d = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.KING),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.DAME),
            )
            val suitFourCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 4)
            // Chains two combineWith calls: first the card and count-4 check, then the requirement
            // built from count 1 and Rank.ACE.
            val builtSubCondition = containsNecessaryCardsCondition.combineWith(suitFourCondition)
            val necessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(1, Rank.ACE))
            val builtCondition = builtSubCondition.combineWith(necessaryCardsCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority1d, selectorRule)
        }

        // Uses the same NINE, KING and DAME cards as the two tiers before, but with count 5 and no
        // ace requirement.
        val trumpsPriority1e = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.KING),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.DAME),
            )
            val suitFiveCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 5)
            val builtSubCondition = containsNecessaryCardsCondition.combineWith(suitFiveCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtSubCondition)
            trumpsRuleList.addRule(trumpsPriority1e, selectorRule)
        }

        // The JACK alone with count 4, which is the count-4 counterpart of the JACK-with-5 tier
        // trumpsPriority16.
        val trumpsPriority3b = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(playerCards, GameCard.GameCardFactory.fromSuitRank(suit, Rank.JACK))
            val suitFourCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 4)
            val builtCondition = containsNecessaryCardsCondition.combineWith(suitFourCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority3b, selectorRule)
        }

        // From here to the end of the method every tier adds
        // OptionCondition(provider.playerOption). The property is evaluated when each condition is
        // constructed, inside the loop.
        val trumpsPriority4 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.KING),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.DAME),
            )
            val suitFourCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 4)
            val optionCondition = OptionCondition(provider.playerOption)
            // The chain is evaluated left to right: the card condition combines with the count
            // rule, and that result combines with the option condition.
            val builtCondition = containsNecessaryCardsCondition.combineWith(suitFourCondition).combineWith(optionCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority4, selectorRule)
        }

        // Requires the JACK and NINE plus the option condition, with no count check.
        val trumpsPriority5 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.JACK),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE),
            )
            val optionCondition = OptionCondition(provider.playerOption)
            val builtCondition = containsNecessaryCardsCondition.combineWith(optionCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority5, selectorRule)
        }

        // Requires the JACK, KING and DAME plus the option condition, with no count check.
        val trumpsPriority6 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.JACK),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.KING),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.DAME),
            )
            val optionCondition = OptionCondition(provider.playerOption)
            val builtCondition = containsNecessaryCardsCondition.combineWith(optionCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority6, selectorRule)
        }

        // Requires the NINE alone with count 4 and the option condition.
        val trumpsPriority7 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(playerCards, GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE))
            val suitFourCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 4)
            val optionCondition = OptionCondition(provider.playerOption)
            val builtCondition = containsNecessaryCardsCondition.combineWith(suitFourCondition).combineWith(optionCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriority7, selectorRule)
        }

        val trumpsPriorityA2 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(playerCards, GameCard.GameCardFactory.fromSuitRank(suit, Rank.JACK))
            // The count argument here is 2, although the variable is named suitFourCondition.
            val suitFourCondition = SuitCountRule.fromProviderWithSuit(provider, suit, 2)
            val necessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(2, Rank.ACE))
            // Joins the JACK check, count 2 and the count-2 ACE requirement; the option condition
            // is appended on the next lines as a fourth link.
            val builtSimpleCondition = containsNecessaryCardsCondition.combineWith(suitFourCondition).combineWith(necessaryCardsCondition)
            val optionCondition = OptionCondition(provider.playerOption)
            val builtCondition = builtSimpleCondition.combineWith(optionCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriorityA2, selectorRule)
        }

        // This is the last tier of addRules: the JACK plus a requirement built from count 3 and
        // Rank.ACE, then the option condition, with no SuitCountRule.
        val trumpsPriorityA3 = trumpsRuleList.getNextPriority()
        allSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(playerCards, GameCard.GameCardFactory.fromSuitRank(suit, Rank.JACK))
            val necessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(3, Rank.ACE))
            val builtSimpleCondition = containsNecessaryCardsCondition.combineWith(necessaryCardsCondition)
            val optionCondition = OptionCondition(provider.playerOption)
            val builtCondition = builtSimpleCondition.combineWith(optionCondition)
            val selectorForSuit = SuitSelector.create(playerCards, suit)
            val selectorRule = selectorForSuit.withCheckRule(builtCondition)
            trumpsRuleList.addRule(trumpsPriorityA3, selectorRule)
        }
        // Returns the same instance that was passed in as trumpsRuleList, now holding the 17 added
        // tiers.
        return trumpsRuleList
    }

    /**
     * Returns every Suit.values() entry not equal to currentSuit, in the order values() gives. The
     * filter uses !=, so equality rather than identity decides which entry is dropped.
     */
    fun otherSuits(currentSuit: Suit): List<Suit> =
        Suit.values().filter{it != currentSuit}

    /**
     * Seeds a list with the 17 addRules tiers for the non-trump suits, then appends 15 more tiers
     * that all draw their priorities after those. For example, if otherSuits returns three suits,
     * addRules adds 51 rules and this method adds 45 more, 96 in all.
     */
    fun buildOtherSuitRules(provider: PlayerTurnState): RuleList<Suit> {
        val playerCards = provider.playerCards
        val otherSuits = otherSuits(provider.trump)
        // RuleList is built here with positional arguments, 3 and then logger. The tiers below
        // depend on addRules returning this same list, so their priorities come after its 17
        // tiers.
        val otherRuleList = addRules(RuleList(3, logger), provider, otherSuits)

        // This tier checks only the suit's own NINE, KING and DAME, with no count or option
        // condition.
        val otherPriority1 = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.KING),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.DAME),
            )
            otherRuleList.addRule(otherPriority1, SuitSelector.create(playerCards, suit).withCheckRule(containsNecessaryCardsCondition))
        }

        // Requires the NINE of the suit plus the suit-independent count-2 ACE requirement.
        val otherPriorityNH1 = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(playerCards, GameCard.GameCardFactory.fromSuitRank(suit, Rank.NINE))
            val necessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(2, Rank.ACE))
            val combinedConditions = containsNecessaryCardsCondition.combineWith(necessaryCardsCondition)
            otherRuleList.addRule(otherPriorityNH1, SuitSelector.create(playerCards, suit).withCheckRule(combinedConditions))
        }

        // Requires the suit's ACE plus the same count-2 ACE requirement, which does not depend on
        // the loop's suit.
        val otherPriorityAAA = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(playerCards, GameCard.GameCardFactory.fromSuitRank(suit, Rank.ACE))
            val necessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(2, Rank.ACE))
            val combinedConditions = containsNecessaryCardsCondition.combineWith(necessaryCardsCondition)
            otherRuleList.addRule(otherPriorityAAA, SuitSelector.create(playerCards, suit).withCheckRule(combinedConditions))
        }

        // Requires the ACE, KING and DAME of the suit, with no further condition.
        val otherPriorityTresses = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.ACE),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.KING),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.DAME),
            )
            otherRuleList.addRule(otherPriorityTresses, SuitSelector.create(playerCards, suit).withCheckRule(containsNecessaryCardsCondition))
        }

        // Requires the KING and DAME with count 4.
        val otherPriorityPairs = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.KING),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.DAME),
            )
            val suitSelectorRule = SuitCountRule.fromProviderWithSuit(provider, suit, 4)
            val combinedConditions = containsNecessaryCardsCondition.combineWith(suitSelectorRule)
            otherRuleList.addRule(otherPriorityPairs, SuitSelector.create(playerCards, suit).withCheckRule(combinedConditions))
        }

        // Count 4 alone, placed after the KING and DAME tier that uses the same count.
        val otherPriority4 = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val suitSelectorRule = SuitCountRule.fromProviderWithSuit(provider, suit, 4)
            otherRuleList.addRule(otherPriority4, SuitSelector.create(playerCards, suit).withCheckRule(suitSelectorRule))
        }

        // Requires the KING and DAME with count 3.
        val otherPriority5 = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = ContainsAllCondition(
                playerCards,
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.KING),
                GameCard.GameCardFactory.fromSuitRank(suit, Rank.DAME),
            )
            val suitSelectorRule = SuitCountRule.fromProviderWithSuit(provider, suit, 3)
            val combinedConditions = containsNecessaryCardsCondition.combineWith(suitSelectorRule)
            otherRuleList.addRule(otherPriority5, SuitSelector.create(playerCards, suit).withCheckRule(combinedConditions))
        }

        val otherPriorityAA = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(2, Rank.ACE))
            val suitSelectorRule = SuitCountRule.fromProviderWithSuit(provider, suit, 2)
            val combinedConditions = containsNecessaryCardsCondition.combineWith(suitSelectorRule)
            otherRuleList.addRule(otherPriorityAA, SuitSelector.create(playerCards, suit).withCheckRule(combinedConditions))
        }

        // Count 3 alone, with no card requirement.
        val otherPriority6 = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val suitSelectorRule = SuitCountRule.fromProviderWithSuit(provider, suit, 3)
            otherRuleList.addRule(otherPriority6, SuitSelector.create(playerCards, suit).withCheckRule(suitSelectorRule))
        }

        // The count-2 ACE requirement joined with count 1 for the suit.
        val otherPriorityA2 = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(2, Rank.ACE))
            val suitSelectorRule = SuitCountRule.fromProviderWithSuit(provider, suit, 1)
            val combinedConditions = containsNecessaryCardsCondition.combineWith(suitSelectorRule)
            otherRuleList.addRule(otherPriorityA2, SuitSelector.create(playerCards, suit).withCheckRule(combinedConditions))
        }

        // Count 2 alone.
        val otherPriority7 = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val suitSelectorRule = SuitCountRule.fromProviderWithSuit(provider, suit, 2)
            otherRuleList.addRule(otherPriority7, SuitSelector.create(playerCards, suit).withCheckRule(suitSelectorRule))
        }

        val otherPriorityA1 = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(Rank.ACE))
            val suitSelectorRule = SuitCountRule.fromProviderWithSuit(provider, suit, 1)
            val combinedConditions = containsNecessaryCardsCondition.combineWith(suitSelectorRule)
            otherRuleList.addRule(otherPriorityA1, SuitSelector.create(playerCards, suit).withCheckRule(combinedConditions))
        }

        // The check is only the count-2 ACE requirement, which takes no suit, so every suit's rule
        // in this tier carries an equal check and the rules differ only by their selector.
        val otherPriorityTwoAces = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(2, Rank.ACE))
            otherRuleList.addRule(otherPriorityTwoAces, SuitSelector.create(playerCards, suit).withCheckRule(containsNecessaryCardsCondition))
        }

        // Count 1 alone, the lowest count passed anywhere in the class.
        val otherPriority8 = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val suitSelectorRule = SuitCountRule.fromProviderWithSuit(provider, suit, 1)
            otherRuleList.addRule(otherPriority8, SuitSelector.create(playerCards, suit).withCheckRule(suitSelectorRule))
        }

        // Uses the same one-argument CardRequirement on Rank.ACE as otherPriorityA1, with no suit
        // condition. As in the two-ace tier, the check is shared and only the selector differs,
        // and this is the last tier appended.
        val otherPriorityAnyTwoAces = otherRuleList.getNextPriority()
        otherSuits.forEach { suit ->
            val containsNecessaryCardsCondition = NecessaryCardsCondition(playerCards, NecessaryCardsCondition.CardRequirement(Rank.ACE))
            otherRuleList.addRule(otherPriorityAnyTwoAces, SuitSelector.create(playerCards, suit).withCheckRule(containsNecessaryCardsCondition))
        }
        // Returns the list seeded by addRules, which now holds all 32 tiers.
        return otherRuleList
    }

    /**
     * Runs only the 17 shared tiers over the non-trump suits, without the 15 extra tiers that
     * buildOtherSuitRules adds, and the list is built with 2 as its first constructor argument.
     */
    fun buildSideRules(provider: PlayerTurnState): RuleList<Suit> {
        val trumpSuit = provider.trump
        val sideRuleList = RuleList<Suit>(2, logger = logger)
        return addRules(sideRuleList, provider, otherSuits(trumpSuit))
    }
}
