/*
 * Assembles, for one TrickState, ordered lists of card-selection rules, each a
 * RuleList<List<GameCard>> that receives the factory's logger. Each builder reads the trump, the
 * suit from getTrumpFromFirstCard, or the table and hand state from the provider once. It builds
 * the candidate cards with GameCardFactory.fromSuitRank during the build and adds CardSelector
 * rules one after another through addRuleWithNextPriority, so the written order is the ranking
 * order. Many rules carry a check built from the condition classes and joined with combineWith or
 * orThen, while rules without a check sit lower as fallbacks. Many public builders only delegate
 * to another, and buildTrumpTenGuardLayout appends a freshly built pyramid list to its own rules.
 */
package app.logging

import app.conditions.AllCardsAvailableCondition
import app.conditions.CardsReleasedCondition
import app.conditions.OpponentsCondition
import app.conditions.UnnecessaryCardsCondition
import app.game.round.TrickState
import app.policy.CombinationAnnouncePolicy
import app.rules.ContainsAllCondition
import app.rules.ContainsNoneCondition
import app.rules.PartnerCondition
import app.rules2.RuleList
import lorsara.CardSelector
import cards2.GameCard
import cards2.GameCard.GameCardFactory
import conditions.UnnecessaryCardsNotOnTable
import conditions.UnnecessaryCardsOnTable
import conditions2.PartnerCardCondition
import logging.Logger
import rules.SuitCountRule

/**
 * Builds the prioritised rule lists used to pick the card to play.
 */
class LayoutFactory(val logger: Logger) {

    /**
     * Builds the longest list in this class, for the trump suit. It has several stages:
     * partner-gated SEVEN, EIGHT, DAME and KING; trump JACK, NINE, ACE, TEN, KING and DAME under
     * checks on held, released or counted trump cards; rank-wide ACE and TEN selectors; rank
     * selectors with withRealisedCardCount; a JACK under a smaller suit count; and then trump
     * cards with little or no check. A card can appear several times with a different check each
     * time, so a card refused by an early entry can still come up further down. For example, the
     * trump JACK is offered at four places here, and only the last has no check.
     */
    fun buildWasteLayout(provider: TrickState): RuleList<List<GameCard>> {
        // The first argument, 1, goes to RuleList unchanged, and each builder in this class passes
        // a different value there. Every list built here receives the same logger that was handed
        // to the factory.
        val nextRuleSet = RuleList<List<GameCard>>(1, logger)
        // Read once for the whole list. Only the first trump JACK rule uses it, through
        // ContainsAllCondition with the trump NINE.
        val myCards = provider.playerCards
        // The trump cards below are built here by fromSuitRank, so the rules stay tied to the suit
        // provider.trump held at build time. The rank selectors further down read provider.trump
        // again for withTrump instead of using this local.
        val trump = provider.trump
        // The first four rules offer the trump SEVEN, EIGHT, DAME and KING, the first four cards
        // of the order used by buildPyramidLayout. Each is offered only when PartnerCondition on
        // the partner (provider.partner) holds, and each rule builds its own PartnerCondition instance.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
                .withCheckRule(PartnerCondition(provider.partner))
        )
        // The four partner-gated entries differ only in the card they name. To add a card to the
        // group, copy this form with a new PartnerCondition built from provider.partner, as each
        // existing entry does, rather than sharing one instance.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
                .withCheckRule(PartnerCondition(provider.partner))
        )
        // DAME comes before KING here, following the pyramid order, while buildTrumpAceFirstLayout
        // puts KING ahead of DAME.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(PartnerCondition(provider.partner))
        )
        // Last of the partner-gated group. No later rule in this list is built with
        // PartnerCondition or provider.partner.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(PartnerCondition(provider.partner))
        )
        // First trump JACK entry. ContainsAllCondition is built over myCards with the trump NINE,
        // and combineWith then joins a new OpponentsCondition made from the provider. The same
        // JACK is offered again later under fromProviderWithSuit(provider, trump, 3), under
        // fromProviderWithSuit(provider, trump, 2), and finally with no check.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
                .withCheckRule(
                    ContainsAllCondition(
                        myCards,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE)
                    ).combineWith(OpponentsCondition.create(provider))
                )
        )
        // First rung of a ladder over the trump order NINE, ACE, TEN, KING, DAME, where
        // CardsReleasedCondition.ofCards grows by one card per rung. The NINE names the JACK; the
        // ACE names JACK and NINE; the TEN adds ACE; the KING adds TEN; the DAME adds KING, five
        // cards in all. Every rung also joins fromProviderWithSuit(provider, trump, 3) through
        // combineWith.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
                .withCheckRule(
                    CardsReleasedCondition.ofCards(
                        provider,
                        GameCardFactory.fromSuitRank(
                            trump,
                            GameCard.Rank.JACK
                        )
                    )
                        .combineWith(SuitCountRule.fromProviderWithSuit(provider, trump, 3))
                        .combineWith(
                            OpponentsCondition.create(provider)
                        )
                )
        )
        // Second trump JACK entry, placed inside the ladder between the NINE and ACE rungs. It
        // keeps only the suit count with argument 3 and a new OpponentsCondition, so moving it
        // changes its place relative to those two rungs.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
                .withCheckRule(
                    SuitCountRule.fromProviderWithSuit(provider, trump, 3)
                        .combineWith(OpponentsCondition.create(provider))
                )
        )
        // Second rung: the released list is JACK and NINE. OpponentsCondition.create is called
        // anew here, as in every rule that uses it, so no instance is shared between rules.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    CardsReleasedCondition.ofCards(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE)
                    )
                        .combineWith(SuitCountRule.fromProviderWithSuit(provider, trump, 3))
                        .combineWith(
                            OpponentsCondition.create(provider)
                        )
                )
        )
        // Third rung: JACK, NINE and ACE are listed as released. The list equals the previous
        // rung's list plus the card offered by that rung, which is how each rung's list is formed.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    CardsReleasedCondition.ofCards(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE)
                    )
                        .combineWith(SuitCountRule.fromProviderWithSuit(provider, trump, 3))
                        .combineWith(
                            OpponentsCondition.create(provider)
                        )
                )
        )
        // Fourth rung: four released cards, JACK, NINE, ACE and TEN. Unlike the first three rungs
        // it joins only the suit count, with no OpponentsCondition, and the DAME rung below
        // follows the same form.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    CardsReleasedCondition.ofCards(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                    )
                        .combineWith(SuitCountRule.fromProviderWithSuit(provider, trump, 3))
                )
        )
        // Last rung: all five cards ahead of the DAME in the ladder are listed. With this rule,
        // the trump KING and DAME each appear for the second time, now tied to released cards
        // rather than to the partner.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    CardsReleasedCondition.ofCards(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                    )
                        .combineWith(SuitCountRule.fromProviderWithSuit(provider, trump, 3))
                )
        )
        // Switches from single cards to a rank selector. forCardName picks by rank ACE,
        // withoutSuitCount is applied, and withTrump receives provider.trump. No check rule is
        // attached, so this entry depends on the selector's own settings alone.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCardName(provider, GameCard.Rank.ACE).withoutSuitCount()
                .withTrump(provider.trump)
        )
        // TEN by rank, with AllCardsAvailableCondition over all eight trump cards from ACE down to
        // SEVEN. It is joined to CardsReleasedCondition.ofCardNames with rank ACE, which takes a
        // rank instead of suit-bound cards, unlike the ofCards calls above.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCardName(provider, GameCard.Rank.TEN).withoutSuitCount()
                .withTrump(provider.trump)
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN),
                    ).combineWith(
                        CardsReleasedCondition.ofCardNames(
                            provider,
                            GameCard.Rank.ACE
                        )
                    )
                )
        )
        // Six rank selectors follow with withRealisedCardCount instead of withoutSuitCount, in the
        // order SEVEN, EIGHT, NINE, JACK, DAME, KING. TEN and ACE are not in this group; they were
        // offered by rank just above.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCardName(provider, GameCard.Rank.SEVEN).withRealisedCardCount()
                .withTrump(provider.trump)
        )
        // Second of the withRealisedCardCount group. Each selector in the group gets
        // provider.trump through withTrump and has no check rule.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCardName(provider, GameCard.Rank.EIGHT).withRealisedCardCount()
                .withTrump(provider.trump)
        )
        // Rank NINE comes third here, ahead of JACK, as in a plain low-to-high rank order.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCardName(provider, GameCard.Rank.NINE).withRealisedCardCount()
                .withTrump(provider.trump)
        )
        // Rank JACK sits between NINE and DAME in this group, unlike the trump-only single-card
        // orders in this class, where JACK is last.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCardName(provider, GameCard.Rank.JACK).withRealisedCardCount()
                .withTrump(provider.trump)
        )
        // Rank DAME, fifth of the group; KING follows and ends it.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCardName(provider, GameCard.Rank.DAME).withRealisedCardCount()
                .withTrump(provider.trump)
        )
        // Last rank selector of the group. From the next rule on, the entries name single trump
        // cards again.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCardName(provider, GameCard.Rank.KING).withRealisedCardCount()
                .withTrump(provider.trump)
        )
        // Third trump JACK entry, under fromProviderWithSuit(provider, trump, 2). It is the only
        // rule in this list that passes 2 rather than 3.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
                .withCheckRule(SuitCountRule.fromProviderWithSuit(provider, trump, 2))
        )
        // From here the trump SEVEN, EIGHT, DAME, KING and JACK are offered with no check, in
        // pyramid order except that JACK moves ahead of TEN, ACE and NINE.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
        )
        // Unconditional trump EIGHT; its only other entry is the partner-gated one at the top.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
        )
        // Unconditional trump DAME, the third entry for this card after the partner-gated and
        // fifth-rung ones.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
        )
        // Unconditional trump KING, likewise its third entry.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
        )
        // Fourth and last trump JACK entry, and the only one without a check.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
        )
        // Trump NINE again, with only the released JACK from the first rung, dropping the suit
        // count and the opponents parts. An unconditional NINE follows two rules later.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
                .withCheckRule(
                    CardsReleasedCondition.ofCards(
                        provider,
                        GameCardFactory.fromSuitRank(
                            trump,
                            GameCard.Rank.JACK
                        )
                    )
                )
        )
        // Trump TEN with no check, placed between the two remaining NINE entries. Its only earlier
        // single-card entry is the third rung.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
        )
        // Unconditional trump NINE. After it, only the rank-wide TEN and the trump ACE remain.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
        )
        // TEN by rank with withTrump, but without withoutSuitCount and without a check, unlike the
        // rank TEN rule earlier in the list.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCardName(provider, GameCard.Rank.TEN).withTrump(provider.trump)
        )
        // Trump ACE with no check, last in the list. Before this, the trump ACE appears as a
        // single card only on the second rung of the ladder.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
        )
        // Each call builds and returns a new RuleList from the provider passed in.
        return nextRuleSet
    }

    /**
     * Builds the plain trump order SEVEN, EIGHT, DAME, KING, TEN, ACE, NINE, JACK with no check on
     * any rule, so only the call order shapes the list. Six other builders here return this list
     * through a direct call, and buildTrumpTenGuardLayout appends it. The single-card tiers of
     * buildClockLayout, buildCellLayout and buildFortressLayout follow the same sequence, so
     * changing the order here leaves those lists on the old one.
     */
    fun buildPyramidLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 10; the same logger as every other list.
        val nextRuleSet = RuleList<List<GameCard>>(10, logger)
        // Trump is read once, and all eight cards below are built from it here.
        val trump = provider.trump
        // SEVEN opens the order. In buildClockLayout the SEVEN's table list names the other seven
        // cards, because every card after it in this order is listed.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
        )
        // EIGHT is second, ahead of DAME and KING, so the two lowest numbered ranks open the
        // order.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
        )
        // DAME is third, before KING, which is also the order of the partner-gated group in
        // buildWasteLayout.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
        )
        // KING is fourth; the first four entries here are the cards buildWasteLayout ties to the
        // partner.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
        )
        // TEN is fifth, before ACE. Here the pyramid order parts from buildTrumpAceFirstLayout,
        // which puts ACE first and TEN second.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
        )
        // ACE is sixth, so only NINE and JACK follow it; those two are exactly the cards the ACE
        // rules list in the tiered layouts.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
        )
        // NINE is seventh, directly before JACK. The guarded head of buildTrumpTenGuardLayout
        // follows the same tail: TEN, ACE, NINE, JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
        )
        // JACK is last, so no card follows it in this order. In the layouts that list later cards
        // for a table check, the JACK therefore never gets such a check.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(
                provider,
                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
            )
        )

        // The returned list has no check rules at all, so appending it elsewhere adds only plain
        // fallbacks.
        return nextRuleSet
    }

    /**
     * Returns a newly built pyramid list through buildPyramidLayout; nothing is cached between
     * calls.
     */
    fun buildPyramidLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildPyramidLayout(provider)
    }

    /**
     * Builds three tiers over the pyramid order. Tier one pairs each card with
     * UnnecessaryCardsNotOnTable, which lists the cards after it, joined to
     * SuitCountRule.fromProvider(provider, 1). Tier two adds AllCardsAvailableCondition with the
     * same later cards and a partner-card alternative on the table check. Tier three keeps only
     * the table check, and one unconditional JACK separates tiers two and three. For example, the
     * KING's later cards are TEN, ACE, NINE and JACK in every tier.
     */
    fun buildClockLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 12.
        val nextRuleSet = RuleList<List<GameCard>>(12, logger)
        // Trump is read once; every card in the three tiers is built from it.
        val trump = provider.trump
        // Read once and passed to every UnnecessaryCardsNotOnTable in this list, so all table
        // checks here receive this same reference.
        val cardsOnTable = provider.cardsOnTheTable
        // Tier one, SEVEN: all seven later cards are listed. The number of listed cards drops by
        // one per step down the order, from seven for the SEVEN to two for the ACE.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        // EIGHT lists six cards, DAME through JACK. SuitCountRule.fromProvider takes no suit,
        // unlike fromProviderWithSuit in buildWasteLayout, and receives 1.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        // DAME lists five later cards: KING, TEN, ACE, NINE, JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        // KING lists four later cards: TEN, ACE, NINE, JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        // TEN lists three later cards: ACE, NINE, JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        // ACE lists its two later cards, NINE and JACK, still joined to the suit count with
        // argument 1.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )

        // Tier two starts here. The same later cards go both to AllCardsAvailableCondition and to
        // UnnecessaryCardsNotOnTable. The table check is joined through orThen to
        // PartnerCardCondition on provider.partnerCard, and the two lists must stay
        // identical for each card. For example, the ACE rule lists NINE and JACK in both.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(
                provider,
                GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN)
            ).withCheckRule(
                AllCardsAvailableCondition.create(
                    provider,
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                ).combineWith(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    ).orThen(PartnerCardCondition(provider.partnerCard))
                )
            )
        )
        // Tier two, EIGHT: six cards go into both lists. The orThen result is what combineWith
        // receives, so PartnerCardCondition is attached to the table check and not to
        // AllCardsAvailableCondition. provider.partnerCard is read when this rule is built.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    ).combineWith(
                        UnnecessaryCardsNotOnTable(
                            cardsOnTable,
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                        ).orThen(PartnerCardCondition(provider.partnerCard))
                    )
                )
        )
        // DAME, with the five cards KING, TEN, ACE, NINE and JACK in both lists. Like every rule
        // in this tier, it builds its own PartnerCardCondition.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    ).combineWith(
                        UnnecessaryCardsNotOnTable(
                            cardsOnTable,
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                        ).orThen(PartnerCardCondition(provider.partnerCard))
                    )
                )
        )
        // KING, with four cards in both lists: TEN, ACE, NINE, JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    ).combineWith(
                        UnnecessaryCardsNotOnTable(
                            cardsOnTable,
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                        ).orThen(PartnerCardCondition(provider.partnerCard))
                    )
                )
        )
        // TEN, with three cards in both lists: ACE, NINE, JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    ).combineWith(
                        UnnecessaryCardsNotOnTable(
                            cardsOnTable,
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                        ).orThen(PartnerCardCondition(provider.partnerCard))
                    )
                )
        )
        // ACE, with NINE and JACK in both lists.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    ).combineWith(
                        UnnecessaryCardsNotOnTable(
                            cardsOnTable,
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                        ).orThen(PartnerCardCondition(provider.partnerCard))
                    )
                )
        )
        // NINE, the smallest rule of the tier: the JACK alone appears in both lists, with the same
        // partner-card alternative.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    ).combineWith(
                        UnnecessaryCardsNotOnTable(
                            cardsOnTable,
                            GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                        ).orThen(PartnerCardCondition(provider.partnerCard))
                    )
                )
        )
        // Unconditional trump JACK between tiers two and three. It is the only rule in this list
        // without a check.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
        )

        // Tier three begins. It uses the same table lists as tier one, with no SuitCountRule, no
        // AllCardsAvailableCondition and no partner part; the SEVEN still lists all seven later
        // cards.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // EIGHT with its six later cards and nothing else joined.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // DAME with its five later cards.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // KING with its four later cards.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // TEN with ACE, NINE and JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // ACE with NINE and JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(
                provider,
                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE)
            ).withCheckRule(
                UnnecessaryCardsNotOnTable(
                    cardsOnTable,
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                )
            )
        )
        // NINE, with the JACK as its only listed card, ends the list. Unlike buildCellLayout, no
        // unconditional sweep follows.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                )
        )

        // The list ends on a checked rule; the JACK between tiers is its only entry without a
        // check.
        return nextRuleSet
    }

    /**
     * Starts with the same tier one as buildClockLayout. Next comes a tier joining
     * AllCardsAvailableCondition with the table check through combineWith but without any
     * PartnerCardCondition, then the table checks alone. It ends with all eight trump cards with
     * no check, led by an extra JACK. For example, the TEN appears four times: with the list ACE,
     * NINE, JACK in the first three tiers and bare in the last.
     */
    fun buildCellLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 13.
        val nextRuleSet = RuleList<List<GameCard>>(13, logger)
        // Trump is read once for all four tiers.
        val trump = provider.trump
        // One reference passed to every table check in this list, as in buildClockLayout.
        val cardsOnTable = provider.cardsOnTheTable
        // Tier one, SEVEN: its list of seven later cards and the suit count with argument 1 match
        // buildClockLayout's first tier card for card.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        // EIGHT with six later cards and the suit count.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        // DAME with five later cards and the suit count.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        // KING with four later cards and the suit count.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        // TEN with three later cards and the suit count; this is the TEN's first of four entries.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        // ACE with NINE and JACK and the suit count.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                        .combineWith(SuitCountRule.fromProvider(provider, 1))
                )
        )

        // Tier two, SEVEN: both conditions receive the same seven later cards, joined by
        // combineWith with no orThen. Leaving out the partner-card alternative is where this
        // builder parts from buildClockLayout.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(
                            UnnecessaryCardsNotOnTable(
                                cardsOnTable,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                            )
                        )
                )
        )
        // EIGHT, with six cards in both lists.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(
                            UnnecessaryCardsNotOnTable(
                                cardsOnTable,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                            )
                        )
                )
        )
        // DAME, with five cards in both lists.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(
                            UnnecessaryCardsNotOnTable(
                                cardsOnTable,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                            )
                        )
                )
        )
        // KING, with four cards in both lists.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                        .combineWith(
                            UnnecessaryCardsNotOnTable(
                                cardsOnTable,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                            )
                        )
                )
        )
        // TEN, with ACE, NINE and JACK in both lists.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                        .combineWith(
                            UnnecessaryCardsNotOnTable(
                                cardsOnTable,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                            )
                        )
                )
        )
        // ACE, with NINE and JACK in both lists.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                        .combineWith(
                            UnnecessaryCardsNotOnTable(
                                cardsOnTable,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                            )
                        )
                )
        )
        // NINE, with the JACK alone in both lists, closes tier two.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                        .combineWith(
                            UnnecessaryCardsNotOnTable(
                                cardsOnTable,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                            )
                        )
                )
        )

        // Tier three: the table check alone, in the same order and with the same lists as tier
        // one.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // EIGHT with six later cards.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // DAME with five later cards.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // KING with four later cards.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // TEN with ACE, NINE and JACK; this is the TEN's third entry.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // ACE with NINE and JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(
                provider,
                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE)
            ).withCheckRule(
                UnnecessaryCardsNotOnTable(
                    cardsOnTable,
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                    GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                )
            )
        )
        // NINE with the JACK, the last checked rule in this list.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                )
        )

        // The unconditional tail starts with the JACK, then runs the full pyramid order from
        // SEVEN, so the trump JACK both opens and closes this tail.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
        )
        // SEVEN, first of the pyramid-order run that makes up the rest of the list.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
        )
        // DAME, third in the run and ahead of KING, as in the pyramid order.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
        )
        // TEN with no check, the fourth and last TEN entry in this list.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
        )
        // NINE, the second-to-last entry.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
        )
        // Trump JACK again, the last rule of the list.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(
                provider,
                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
            )
        )
        // Each call builds and returns a new list.
        return nextRuleSet
    }

    /**
     * Opens with three guarded trump cards in the order NINE, ACE, TEN. Each is checked against
     * the same growing list of cards through UnnecessaryCardsNotOnTable on the table cards,
     * ContainsNoneCondition on the player's cards and UnnecessaryCardsCondition on the provider.
     * DAME and KING then depend on CombinationAnnouncePolicy, and the list ends with the
     * unconditional pyramid order. For example, each of the TEN's three conditions lists JACK,
     * NINE and ACE.
     */
    fun buildTableauLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 14.
        val nextRuleSet = RuleList<List<GameCard>>(14, logger)
        // Read once; used only by the ContainsNoneCondition of the three guarded rules.
        val myCards = provider.playerCards
        // Trump is read once, and every card of this list is built from it.
        val trump = provider.trump
        // Read once; used only by the UnnecessaryCardsNotOnTable part of the three guarded rules.
        val cardsOnTable = provider.cardsOnTheTable
        // NINE, with the one-card list JACK in all three conditions. Each condition gets its own
        // fromSuitRank call for the JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(
                            trump,
                            GameCard.Rank.JACK
                        )
                    )
                        .combineWith(ContainsNoneCondition(myCards, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)))
                        .combineWith(
                            UnnecessaryCardsCondition(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
                        )
                )
        )
        // ACE, with JACK and NINE in each of the three conditions. The three lists are written out
        // separately and are identical in every guarded rule, so any change must reach all three.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(
                            trump,
                            GameCard.Rank.JACK
                        ),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                    )
                        .combineWith(
                            ContainsNoneCondition(
                                myCards,
                                GameCardFactory.fromSuitRank(
                                    trump,
                                    GameCard.Rank.JACK
                                ),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                            )
                        )
                        .combineWith(
                            UnnecessaryCardsCondition(
                                provider,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                            )
                        )
                )
        )
        // TEN, with JACK, NINE and ACE in each condition; the list has grown by the card offered
        // by the previous rule. This ends the guarded head.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                    )
                        .combineWith(
                            ContainsNoneCondition(
                                myCards,
                                GameCardFactory.fromSuitRank(
                                    trump,
                                    GameCard.Rank.JACK
                                ),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                            )
                        )
                        .combineWith(
                            UnnecessaryCardsCondition(
                                provider,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                            )
                        )
                )
        )
        // The dame and the king each build a separate CombinationAnnouncePolicy from
        // provider.currentPlayer (the player found by currentPlayerId), provider.config.rules and provider.combinationCheckerProvider.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    CombinationAnnouncePolicy(
                        provider.currentPlayer,
                        provider.config.rules,
                        provider.combinationCheckerProvider
                    )
                )
        )
        // KING builds its own CombinationAnnouncePolicy from the same three provider values as the
        // DAME above, read when the rule is built.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    CombinationAnnouncePolicy(
                        provider.currentPlayer,
                        provider.config.rules,
                        provider.combinationCheckerProvider
                    )
                )
        )
        // Unconditional tail, identical in order to buildPyramidLayout's eight rules. DAME and
        // KING reappear here without the policy.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
        )
        // EIGHT is offered only in this tail, so it never has a check in this list.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
        )
        // TEN with no check, its second entry after the guarded one.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
        )
        // NINE with no check, its second entry after the guarded first rule.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
        )
        // JACK, last. It is the only trump card here with no entry except this tail and the lists
        // inside other rules' checks.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
        )

        // Each call returns a new list built from the given provider.
        return nextRuleSet
    }

    /**
     * Returns a newly built tableau list through buildTableauLayout.
     */
    fun buildTableauLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildTableauLayout(provider)
    }

    /**
     * Shares its first five rules with buildTableauLayout. It then adds a table-only tier over the
     * pyramid order from SEVEN to NINE, and ends with only the trump JACK and SEVEN without a
     * check. For example, the trump ACE appears twice: first with JACK and NINE in three
     * conditions, then with NINE and JACK in the table check alone.
     */
    fun buildFortressLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 16.
        val nextRuleSet = RuleList<List<GameCard>>(16, logger)
        val trump = provider.trump
        // Read once; used only by ContainsNoneCondition in the three guarded rules.
        val myCards = provider.playerCards
        // Read once and passed to every UnnecessaryCardsNotOnTable in this list.
        val cardsOnTable = provider.cardsOnTheTable
        // NINE guard, matching buildTableauLayout's first rule card for card: the JACK alone in
        // all three conditions.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(
                            trump,
                            GameCard.Rank.JACK
                        )
                    )
                        .combineWith(ContainsNoneCondition(myCards, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)))
                        .combineWith(
                            UnnecessaryCardsCondition(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
                        )
                )
        )
        // ACE guard, with JACK and NINE in each of the three conditions, as in buildTableauLayout.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(
                            trump,
                            GameCard.Rank.JACK
                        ),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                    )
                        .combineWith(
                            ContainsNoneCondition(
                                myCards,
                                GameCardFactory.fromSuitRank(
                                    trump,
                                    GameCard.Rank.JACK
                                ),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                            )
                        )
                        .combineWith(
                            UnnecessaryCardsCondition(
                                provider,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                            )
                        )
                )
        )
        // TEN guard, with JACK, NINE and ACE in each condition; it is the last of the
        // three-condition rules.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                    )
                        .combineWith(
                            ContainsNoneCondition(
                                myCards,
                                GameCardFactory.fromSuitRank(
                                    trump,
                                    GameCard.Rank.JACK
                                ),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                            )
                        )
                        .combineWith(
                            UnnecessaryCardsCondition(
                                provider,
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                                GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                            )
                        )
                )
        )

        // DAME under its own CombinationAnnouncePolicy, built from the provider's current player,
        // rules and combination checker provider at build time.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    CombinationAnnouncePolicy(
                        provider.currentPlayer,
                        provider.config.rules,
                        provider.combinationCheckerProvider
                    )
                )
        )
        // KING under a separate CombinationAnnouncePolicy built from the same three values.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    CombinationAnnouncePolicy(
                        provider.currentPlayer,
                        provider.config.rules,
                        provider.combinationCheckerProvider
                    )
                )
        )

        // Table-only tier in pyramid order, each card listing the cards after it. The SEVEN lists
        // all seven, and no suit count is joined, unlike the first tier of buildClockLayout.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // EIGHT with six later cards.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // DAME with five later cards; its second entry after the policy rule.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // KING with four later cards; its second entry after the policy rule.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // TEN with ACE, NINE and JACK; its second entry after the three-condition guard.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // ACE with NINE and JACK; its second entry.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                )
        )
        // NINE with the JACK only; its second entry.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                )
        )
        // No rule above offers the trump JACK as its card; it appears only here, with no check.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
        )
        // SEVEN closes the list a second time, now with no check. The other cards of the tier
        // above have no unconditional entry in this list.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
        )

        // Each call returns a new list.
        return nextRuleSet
    }

    /**
     * Returns a newly built fortress list through buildFortressLayout.
     */
    fun buildFortressLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildFortressLayout(provider)
    }

    /**
     * Calls buildFortressLayout directly, so it yields the same rules as buildFortressLayoutCopy.
     */
    fun buildBasicFortressLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildFortressLayout(provider)
    }

    /**
     * Goes through buildFortressLayoutCopy, which calls buildFortressLayout, so all four
     * fortress-named builders produce the same rules.
     */
    fun buildSimpleFortressLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildFortressLayoutCopy(provider)
    }

    /**
     * Returns a new pyramid list; the rule order is set only in buildPyramidLayout.
     */
    fun buildBasicPyramidLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildPyramidLayout(provider)
    }

    /**
     * Same result as buildPyramidLayout, built anew on each call.
     */
    fun buildSimplePyramidLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildPyramidLayout(provider)
    }

    /**
     * Also returns buildPyramidLayout's list; changing that method changes this one.
     */
    fun buildPlainPyramidLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildPyramidLayout(provider)
    }

    /**
     * Direct call to buildPyramidLayout with the same provider.
     */
    fun buildStandardPyramidLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildPyramidLayout(provider)
    }

    /**
     * One of six pyramid-named builders that return buildPyramidLayout's list unchanged.
     */
    fun buildDefaultPyramidLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildPyramidLayout(provider)
    }

    /**
     * Returns a new list from buildTableauLayout.
     */
    fun buildBasicTableauLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildTableauLayout(provider)
    }

    /**
     * Same rules as buildTableauLayout; the order is defined only there.
     */
    fun buildSimpleTableauLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildTableauLayout(provider)
    }

    /**
     * Direct call to buildTableauLayout, built anew on each call.
     */
    fun buildPlainTableauLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildTableauLayout(provider)
    }

    /**
     * Returns a newly built clock list through buildClockLayout.
     */
    fun buildClockLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildClockLayout(provider)
    }

    /**
     * Returns a newly built cell list through buildCellLayout.
     */
    fun buildCellLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildCellLayout(provider)
    }

    /**
     * Eight unconditional trump rules ordered ACE, TEN, KING, DAME, then SEVEN, EIGHT, NINE, JACK.
     * The first four follow buildLeadSuitHighFirstLayout, and the last four run that method's tail
     * in reverse. For example, the trump NINE comes seventh, after the EIGHT.
     */
    fun buildTrumpAceFirstLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 35.
        val nextRuleSet = RuleList<List<GameCard>>(35, logger)
        // Trump is read once; all eight cards are built from it here.
        val trump = provider.trump
        // ACE first, the one position where this list and the pyramid order differ most: the
        // pyramid puts ACE sixth.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
        )
        // After the DAME the order turns to SEVEN upward, so the JACK, which comes fifth in
        // buildLeadSuitHighFirstLayout, is last here.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
        )
        // JACK last, as in buildPyramidLayout.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK))
        )
        return nextRuleSet
    }

    /**
     * Offers the eight cards of the suit from getTrumpFromFirstCard in the order ACE, TEN, KING,
     * DAME, JACK, NINE, EIGHT, SEVEN, with no checks. buildLeadSuitLowFirstLayout uses exactly the
     * reverse order.
     */
    fun buildLeadSuitHighFirstLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 4.
        val nextRuleSet = RuleList<List<GameCard>>(4, logger)
        // The suit comes from provider.getTrumpFromFirstCard() rather than provider.trump, and it
        // is fixed once the cards below are built.
        val leadSuit = provider.getTrumpFromFirstCard()
        // ACE first, TEN second: the same opening as buildTrumpAceFirstLayout, but in the suit
        // from getTrumpFromFirstCard.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.ACE))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.TEN))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.KING))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.DAME))
        )
        // From JACK onward the order continues downward to SEVEN, while buildTrumpAceFirstLayout
        // turns upward at this point.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.JACK))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.NINE))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.EIGHT))
        )
        // SEVEN last, the mirror of buildLeadSuitLowFirstLayout's first rule.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.SEVEN))
        )
        // Each call returns a new list.
        return nextRuleSet
    }

    /**
     * Returns a newly built list through buildLeadSuitHighFirstLayout.
     */
    fun buildLeadSuitHighFirstLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildLeadSuitHighFirstLayout(provider)
    }

    /**
     * Same rules as buildLeadSuitHighFirstLayout, built anew on each call.
     */
    fun buildBasicLeadSuitHighFirstLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildLeadSuitHighFirstLayout(provider)
    }

    /**
     * The reverse of buildLeadSuitHighFirstLayout: SEVEN, EIGHT, NINE, JACK, DAME, KING, TEN, ACE
     * in the suit from getTrumpFromFirstCard, with no checks.
     */
    fun buildLeadSuitLowFirstLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 7.
        val nextRuleSet = RuleList<List<GameCard>>(7, logger)
        // The suit is read once from getTrumpFromFirstCard, and every card below uses it.
        val leadSuit = provider.getTrumpFromFirstCard()
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.SEVEN))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.EIGHT))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.NINE))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.JACK))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.DAME))
        )
        // KING sixth, then TEN and ACE; this stretch from SEVEN to KING is the same as in
        // buildLeadSuitAceThenLowLayout.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.KING))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.TEN))
        )
        // ACE last, the one card buildLeadSuitHighFirstLayout puts first.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.ACE))
        )
        return nextRuleSet
    }

    /**
     * Returns a newly built list through buildLeadSuitLowFirstLayout.
     */
    fun buildLeadSuitLowFirstLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildLeadSuitLowFirstLayout(provider)
    }

    /**
     * Builds ACE first, then a TEN whose check is UnnecessaryCardsOnTable (the on-table class, not
     * UnnecessaryCardsNotOnTable) joined by orThen to CardsReleasedCondition, both naming the
     * lead-suit ACE. KING down to SEVEN follow, and a TEN with no check comes last. For example,
     * the TEN's unguarded entry is ninth of the nine rules.
     */
    fun buildLeadSuitAceTenLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 2.
        val nextRuleSet = RuleList<List<GameCard>>(2, logger)
        // The suit is read once from getTrumpFromFirstCard and used for every card, including the
        // ACE inside the TEN's check.
        val leadSuit = provider.getTrumpFromFirstCard()
        // The lead-suit ACE with no check, first of the nine rules.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.ACE))
        )
        // the ten follows once the ace is on the table or already released
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.TEN))
                .withCheckRule(
                    UnnecessaryCardsOnTable(
                        provider.cardsOnTheTable,
                        GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.ACE)
                    ).orThen(
                        CardsReleasedCondition.ofCards(
                            provider,
                            GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.ACE)
                        )
                    )
                )
        )
        // KING through SEVEN follow in descending order, the same as buildLeadSuitHighFirstLayout
        // from KING on.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.KING))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.DAME))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.JACK))
        )
        // NINE, then EIGHT and SEVEN, keeping the descending run.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.NINE))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.EIGHT))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.SEVEN))
        )
        // Second TEN entry, with no check. The guarded TEN above and this one are the only
        // differences from a plain high-first order.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.TEN))
        )
        // Each call returns a new list.
        return nextRuleSet
    }

    /**
     * Returns a newly built list through buildLeadSuitAceTenLayout.
     */
    fun buildLeadSuitAceTenLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildLeadSuitAceTenLayout(provider)
    }

    /**
     * Builds ACE, then a TEN guarded only by CardsReleasedCondition on the lead-suit ACE, with no
     * table check unlike buildLeadSuitAceTenLayout. SEVEN up to KING follow, then a TEN with no
     * check. For example, the KING is eighth here, while buildLeadSuitAceTenLayout puts it third.
     */
    fun buildLeadSuitAceThenLowLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 3.
        val nextRuleSet = RuleList<List<GameCard>>(3, logger)
        // The suit is read once from getTrumpFromFirstCard for all cards, including the ACE in the
        // TEN's check.
        val leadSuit = provider.getTrumpFromFirstCard()
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.ACE))
        )
        // The TEN's only check is CardsReleasedCondition.ofCards with the lead-suit ACE; nothing
        // about the table is consulted.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.TEN))
                .withCheckRule(
                    CardsReleasedCondition.ofCards(
                        provider,
                        GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.ACE)
                    )
                )
        )
        // From here the order runs low to high, SEVEN through KING, matching
        // buildLeadSuitLowFirstLayout up to KING; TEN and ACE are not in this stretch.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.SEVEN))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.EIGHT))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.NINE))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.JACK))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.DAME))
        )
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.KING))
        )
        // TEN with no check, the last rule; it is the TEN's second entry after the guarded one.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(leadSuit, GameCard.Rank.TEN))
        )
        // Each call returns a new list.
        return nextRuleSet
    }

    /**
     * Rank selectors with no suit argument and no modifiers, in the order TEN, KING, DAME, JACK,
     * NINE, EIGHT, SEVEN, ACE. The provider is only passed on to forCardName; nothing is read from
     * it here.
     */
    fun buildRankTenFirstLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 21.
        val nextRuleSet = RuleList<List<GameCard>>(21, logger)
        // TEN first; from here the ranks descend through SEVEN before ACE closes the list.
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.TEN))
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.KING))
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.DAME))
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.JACK))
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.NINE))
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.EIGHT))
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.SEVEN))
        // ACE is last in this order, while the lead-suit high-first and trump-ace builders put it
        // first.
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.ACE))
        return nextRuleSet
    }

    /**
     * Returns a newly built list through buildRankTenFirstLayout.
     */
    fun buildRankTenFirstLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildRankTenFirstLayout(provider)
    }

    /**
     * Rank selectors with withoutSuitCount, in the order SEVEN, EIGHT, NINE, JACK, DAME, KING,
     * TEN, ACE. This is the same rank order as buildLeadSuitLowFirstLayout, but it uses
     * forCardName, with no suit chosen here.
     */
    fun buildRankLowFirstLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 22.
        val nextRuleSet = RuleList<List<GameCard>>(22, logger)
        // Every rule in this list applies withoutSuitCount, and none has a check.
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.SEVEN).withoutSuitCount())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.EIGHT).withoutSuitCount())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.NINE).withoutSuitCount())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.JACK).withoutSuitCount())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.DAME).withoutSuitCount())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.KING).withoutSuitCount())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.TEN).withoutSuitCount())
        // ACE last, after TEN, as in every low-first order in this class.
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.ACE).withoutSuitCount())
        return nextRuleSet
    }

    /**
     * Returns a newly built list through buildRankLowFirstLayout.
     */
    fun buildRankLowFirstLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildRankLowFirstLayout(provider)
    }

    /**
     * Same rules as buildRankLowFirstLayout, built anew on each call.
     */
    fun buildBasicRankLowFirstLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildRankLowFirstLayout(provider)
    }

    /**
     * Direct call to buildRankLowFirstLayout.
     */
    fun buildSimpleRankLowFirstLayout(provider: TrickState): RuleList<List<GameCard>> {
        return buildRankLowFirstLayout(provider)
    }

    /**
     * Same rank order as buildRankTenFirstLayout, with withoutTrump applied to each selector; that
     * modifier is the only difference between the two lists.
     */
    fun buildRankTenFirstWithoutTrumpLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 23.
        val nextRuleSet = RuleList<List<GameCard>>(23, logger)
        // TEN first, with withoutTrump, as on each of the eight rules.
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.TEN).withoutTrump())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.KING).withoutTrump())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.DAME).withoutTrump())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.JACK).withoutTrump())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.NINE).withoutTrump())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.EIGHT).withoutTrump())
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.SEVEN).withoutTrump())
        // ACE last, matching buildRankTenFirstLayout.
        nextRuleSet.addRuleWithNextPriority(CardSelector.forCardName(provider, GameCard.Rank.ACE).withoutTrump())
        return nextRuleSet
    }

    /**
     * Returns a newly built list through buildRankTenFirstWithoutTrumpLayout.
     */
    fun buildRankTenFirstWithoutTrumpLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildRankTenFirstWithoutTrumpLayout(provider)
    }

    /**
     * Builds three guarded trump cards, TEN, ACE and NINE, each under AllCardsAvailableCondition
     * for the cards after it in the tail TEN, ACE, NINE, JACK. A table-check tier from SEVEN to
     * TEN follows, and then the rules of a newly built pyramid list are appended. For example, the
     * TEN's check lists ACE, NINE and JACK, the ACE's lists NINE and JACK, and the NINE's lists
     * only the JACK.
     */
    fun buildTrumpTenGuardLayout(provider: TrickState): RuleList<List<GameCard>> {
        // First RuleList argument 25.
        val nextRuleSet = RuleList<List<GameCard>>(25, logger)
        // Trump is read once for this builder's own rules. The appended pyramid list reads
        // provider.trump again when it is built.
        val trump = provider.trump
        // Read once and passed to the five table checks of the middle tier.
        val cardsOnTable = provider.cardsOnTheTable
        // TEN with AllCardsAvailableCondition over the three cards after it: ACE, NINE, JACK.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                )
        )
        // ACE with AllCardsAvailableCondition over NINE and JACK, one card fewer than the TEN's
        // list.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                )
        )
        // NINE with the JACK alone; JACK itself gets no guarded rule in this head.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE))
                .withCheckRule(
                    AllCardsAvailableCondition.create(
                        provider,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK)
                    )
                )
        )
        // Table-only tier in pyramid order, each card listing the cards after it, ending at the
        // TEN; no ACE or NINE entry follows in this tier.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.SEVEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // EIGHT with its six later cards.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.EIGHT))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // DAME with its five later cards.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.DAME))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // KING with its four later cards.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.KING))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // TEN with ACE, NINE and JACK, its second entry after the guarded first rule.
        nextRuleSet.addRuleWithNextPriority(
            CardSelector.forCard(provider, GameCardFactory.fromSuitRank(trump, GameCard.Rank.TEN))
                .withCheckRule(
                    UnnecessaryCardsNotOnTable(
                        cardsOnTable,
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.ACE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.NINE),
                        GameCardFactory.fromSuitRank(trump, GameCard.Rank.JACK),
                    )
                )
        )
        // the pyramid rules follow as fallback
        nextRuleSet.appendRules(buildPyramidLayout(provider))
        // Returns this builder's eight rules followed by whatever appendRules took from the
        // pyramid list.
        return nextRuleSet
    }

    /**
     * Returns a newly built list through buildTrumpTenGuardLayout.
     */
    fun buildTrumpTenGuardLayoutCopy(provider: TrickState): RuleList<List<GameCard>> {
        return buildTrumpTenGuardLayout(provider)
    }
}
