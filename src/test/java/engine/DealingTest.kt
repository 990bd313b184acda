/*
 * Tests the deck dealer, the lot resolver and the card distributors against fixed decks and hands.
 * A RandomCardDealer seeded with 7 makes repeatable decks. A round-combinations provider, whose
 * winner finder returns nothing, and a scoring logic feed the CardDealer that balances hands.
 * distributor(mode) puts that CardDealer and the chosen DistributionMode into a
 * DefaultCardDistributor, and the tests check which deck slices reach which player.
 */
package engine

import app.cards2.RandomCardDealer
import app.combination.CombinationFactory
import app.config.DealerConfig
import app.config.LogicReduxConfig
import app.logic.DefaultGameLogicProvider
import app.params.DefaultGameParamsProvider
import app.scene.SceneFactory
import app.table.scene.PlayerSceneReducer
import card.distribution.DefaultCardGenerator
import torvenex.DefaultLotResolver
import rules.Rules
import app.scoring.DefaultScoringLogic
import app.teams.DefaultPlayerTeams
import card.distribution.CardDealer
import card.distribution.DefaultCardDistributor
import card.distribution.DistributionMode
import card.distribution.PlayerCards
import cards2.GameCard
import config.PlayersMode
import game.bot.DefaultBotBetModel
import game.hand.LuckyFactorRecord
import game.hand.PlayerHand
import game.trick.DefaultTrickResolver
import table.combinations.DefaultCombinationCheckerProvider
import table.combinations.DefaultRoundCombinationsProvider
import table.combinations.WinnerCombinationProvider
import app.party.PreviousParty
import cards.Bribe
import cards.CardDeck
import cards2.GameCard.Rank
import cards2.Suit
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.random.Random

/** The deck the engine deals from (app.cards2), the cards drawn for the lot, and the deal (card.distribution). */
class DealingTest {
    private val logger = object : Logger {
        override fun error(tag: String?, message: String?, exception: Throwable?, meta: Any?) {}
        override fun warn(tag: String?, message: String, meta: Any?) {}
        override fun debug(tag: String?, message: String, meta: Any?) {}
    }
    /**
     * A fixed seed, so generateCards and dealCards give the same cards on every run.
     */
    private val dealer = RandomCardDealer(Random(7), logger)
    private val ranks = listOf(Rank.SEVEN, Rank.EIGHT, Rank.NINE, Rank.TEN, Rank.JACK, Rank.DAME, Rank.KING, Rank.ACE)
    /**
     * Every suit with each of the eight ranks; the first test expects this set to be the 32-card
     * deck.
     */
    private val fullDeck = Suit.values().flatMap { s -> ranks.map { card(s, it) } }.toSet()

    @Test
    fun deckIsThe32CardsFromSevenToAce() {
        val deck = dealer.generateCards(5, 0)
        assertEquals(32, deck.size)
        assertEquals(fullDeck, deck.toSet())
    }

    @Test
    fun lotCardsHaveDistinctRanks() {
        val lot = dealer.dealCards(4, 5, 0)
        assertEquals(4, lot.size)
        // Four cards with four distinct ranks, so no two lot cards tie on rank.
        assertEquals(4, lot.map { it.rank }.toSet().size)
    }

    @Test
    fun nextPartyReusesThePlayedCards() {
        val deck = dealer.generateCards(5, 0)
        // The first 24 cards become six tricks of four, each card tagged with a seat id from p0 to
        // p3 and its place in the trick.
        val bribes = deck.take(24).chunked(4).map { trick -> Bribe(trick.mapIndexed { i, c -> app.table2.CardOnTable("p$i", i, c) }) }
        val rest = deck.drop(24)
        // The eight cards left become a deck of seven plus its first card, which takes the
        // turned-card argument of CardDeck, as in the scene test below.
        val previous = PreviousParty(bribes, CardDeck(rest.drop(1).toMutableList(), rest.first()), emptyList())
        // The 24 played cards, the seven left and the turned card together give back the full
        // deck.
        assertEquals(fullDeck, dealer.dealRemainingCards(previous).toSet())
    }

    private val combinations = DefaultRoundCombinationsProvider(DefaultCombinationCheckerProvider(CombinationFactory { "c" }, logger),
        object : WinnerCombinationProvider {
            // A winner finder that never names a winner.
            override fun findWinnerCombinations(playersCombinations: List<app.combination.PlayerCombinations>, players: List<fennelio.game.FennelioPlayer>, config: config.GameConfig, party: app.party.Party) = emptyList<app.combination.WinnerCombinations>()
        })
    private val scoring = DefaultScoringLogic(DefaultPlayerTeams(), DefaultTrickResolver())

    private fun distributor(mode: DistributionMode): DefaultCardDistributor {
        // One config serves both the CardDealer and the distributor, so the dealer strategy
        // reaches both of them.
        val cfg = LogicReduxConfig(dealer = DealerConfig(dealerStrategy = mode))
        val equalHands = CardDealer(combinations, scoring, DefaultBotBetModel(), cfg, logger)
        return DefaultCardDistributor(DefaultGameLogicProvider(), DefaultPlayerTeams(), DefaultGameParamsProvider(), equalHands, cfg)
    }

    @Test
    fun fourPlayersGetSixThenEightAndTheSuitChooserTakesTheTurnedCard() {
        val deck = dealer.generateCards(5, 0)
        val first = distributor(DistributionMode.RANDOM).distribute(deck, players(), config())
        // Six cards each in seat order: p1 takes deck cards 0 to 5, and p4 takes 18 to 23.
        assertEquals(deck.take(6), first.playersCards["p1"])
        assertEquals(deck.subList(18, 24), first.playersCards["p4"])
        // The last card, index 31, is turned up. The remaining cards 24 to 30 are the seven left
        // (32 - 4 × 6 - 1).
        assertEquals(deck.last(), first.trumpCard)
        assertEquals(deck.subList(24, 31), first.cardsLeft)
        // p2 chose the suit: 8 - 6 held - the turned card = 1 drawn, the others draw 2 each.
        val holding = players().map { p ->
            p.copy(cards = first.playersCards.getValue(p.playerId), options = p.options.copy(isChoseSuit = p.playerId == "p2"))
        }
        // The seven cards left plus the turned card make 8, which is 2 for each of the four
        // players.
        val second = distributor(DistributionMode.RANDOM).distributeWithTrump(first.cardsLeft, first.trumpCard, Suit.HEART, holding, config())
        // The remaining cards are dealt in seat order: p1 takes the first two, then p2 one.
        assertEquals(listOf(deck[24], deck[25]), second.playersCards["p1"])
        // p2's second card is the turned card itself.
        assertEquals(listOf(deck[26], first.trumpCard), second.playersCards["p2"])
        assertEquals(listOf(2, 2, 2, 2), second.playersCards.values.map { it.size })
        assertEquals("p2", second.trumpCardForPlayerId)
        assertEquals(null, second.frezaCard)
        // The second deal uses up every card.
        assertEquals(emptyList<GameCard>(), second.cardsLeft)
    }

    @Test
    fun equalHandsDealerGivesTheStrongestHandToTheLeastLuckyPlayer() {
        // Only sevens and eights of three suits.
        val weak = listOf(card(Suit.SPADE, Rank.SEVEN), card(Suit.SPADE, Rank.EIGHT), card(Suit.CLUB, Rank.SEVEN),
            card(Suit.CLUB, Rank.EIGHT), card(Suit.DIAMOND, Rank.SEVEN), card(Suit.DIAMOND, Rank.EIGHT))
        // The heart jack and nine, three aces and a ten.
        val strong = listOf(card(Suit.HEART, Rank.JACK), card(Suit.HEART, Rank.NINE), card(Suit.SPADE, Rank.ACE),
            card(Suit.CLUB, Rank.ACE), card(Suit.DIAMOND, Rank.ACE), card(Suit.SPADE, Rank.TEN))
        val luck = card(Suit.HEART, Rank.SEVEN)
        // Weak cards first and strong ones next, then the rest, and the heart seven last as the
        // turned card. A plain deal therefore gives p1 the weak six.
        val deck = weak + strong + (fullDeck - weak.toSet() - strong.toSet() - luck).toList() + luck
        val two = config(PlayersMode.TWO_PLAYERS)
        // Dealt as is when the mode does not balance hands.
        assertEquals(weak, distributor(DistributionMode.RANDOM).distribute(deck, players(2), two).playersCards["p1"])
        val equal = distributor(DistributionMode.EQUAL_HAND_BY_POINTS)
        // With hands balanced by points and no luck records, p1 gets the strong six.
        assertEquals(strong, equal.distribute(deck, players(2), two).playersCards["p1"])
        // Only p2 gets a luck record, with values 1 and 0.
        val p2Unlucky = players(2).map { if (it.playerId == "p2") it.copy(hand = PlayerHand(listOf(LuckyFactorRecord(1f, 0f)))) else it }
        val dealt = equal.distribute(deck, p2Unlucky, two)
        // With that record on p2 the two hands switch: p2 gets the strong six and p1 the weak.
        assertEquals(strong, dealt.playersCards["p2"])
        assertEquals(weak, dealt.playersCards["p1"])
    }

    @Test
    fun secondDealRanksOnlyTheHandsThatMove() {
        // p1 holds cards and keeps his deal; of p2 and p3, who swap, the less lucky p3 gets the
        // stronger hand, however lucky p1 is.
        val dealer = CardDealer(combinations, scoring, DefaultBotBetModel(),
            LogicReduxConfig(dealer = DealerConfig(dealerStrategy = DistributionMode.EQUAL_HAND_BY_POINTS)), logger)
        val strong = listOf(card(Suit.HEART, Rank.JACK), card(Suit.HEART, Rank.NINE), card(Suit.SPADE, Rank.ACE))
        val weak = listOf(card(Suit.SPADE, Rank.SEVEN), card(Suit.CLUB, Rank.EIGHT), card(Suit.DIAMOND, Rank.SEVEN))
        val own = listOf(card(Suit.HEART, Rank.SEVEN))
        // Luck values per seat: p1 has the lowest.
        val luck = mapOf("p1" to 0f, "p2" to 2f, "p3" to 1f)
        val holding = players(3).map {
            // p1 already holds the club seven; the others hold nothing.
            it.copy(cards = if (it.playerId == "p1") listOf(card(Suit.CLUB, Rank.SEVEN)) else emptyList(),
                hand = PlayerHand(listOf(LuckyFactorRecord(luck.getValue(it.playerId), 0f))))
        }
        val dealt = dealer.dealEqualHands(listOf(
            PlayerCards("p1", own, own, PlayerCards.IgnoreOption.NOT_SWAPPED),
            PlayerCards("p2", strong, strong, PlayerCards.IgnoreOption.NOT_IGNORED),
            PlayerCards("p3", weak, weak, PlayerCards.IgnoreOption.NOT_IGNORED)), holding, Suit.HEART, config(PlayersMode.THREE_PLAYERS))
        // p2 and p3 trade hands: p3, with luck 1 against p2's 2, ends up with the strong three.
        assertEquals(mapOf("p1" to own, "p2" to weak, "p3" to strong), dealt)
    }

    @Test
    fun cardLotGoesToTheHighestCardThenByTheRules() {
        val lot = DefaultLotResolver(DefaultCardGenerator(LogicReduxConfig(), dealer), DefaultGameLogicProvider())
        // Drawn cards in seat order: p1 spade nine, p2 heart ace, p3 club ten, p4 diamond seven.
        val drawn = listOf(card(Suit.SPADE, Rank.NINE), card(Suit.HEART, Rank.ACE), card(Suit.CLUB, Rank.TEN), card(Suit.DIAMOND, Rank.SEVEN))
        // p2 wins the lot with the ace, the highest card drawn.
        assertEquals("p2", lot.getWhoWonCardsLot(players(), config(), drawn).playerId)
        val p3Chose = players().map { it.copy(options = it.options.copy(isChoseSuit = it.playerId == "p3")) }
        // Under klabor rules the player who chose the suit wins, here p3.
        assertEquals("p3", lot.getWhoWonCardsByRules(p3Chose, Rules.klabor()).playerId)
        // Under common rules the winner is p1, even though p3 chose the suit.
        assertEquals("p1", lot.getWhoWonCardsByRules(p3Chose, Rules.common()).playerId)
        // Next party: the lot winner of the last one plays again while nobody has won the game.
        val p4Won = players().map { it.copy(options = it.options.copy(isWonCardLot = it.playerId == "p4")) }
        assertEquals("p4", lot.getWhoWonCardsForParty(p4Won, app.party.Party(2, 0, Suit.HEART), config()).playerId)
    }

    @Test
    fun tradeSceneDealsSixEachThenEarnPointsSceneDealsTheRest() {
        val generator = DefaultCardGenerator(LogicReduxConfig(), dealer)
        // The scene factory shares one card generator with its lot resolver and deals with hands
        // balanced by value.
        val scenes = SceneFactory(generator, distributor(DistributionMode.EQUAL_HAND_BY_VALUE), scoring,
            DefaultLotResolver(generator, DefaultGameLogicProvider()), combinations, CombinationFactory { "c" }, PlayerSceneReducer(), logger)
        val start = table(Suit.HEART, emptyList())
        val trade = scenes.createTradeScene(start)
        // Four hands of six, seven cards left and one turned card cover all 32 cards with none
        // repeated.
        assertEquals(listOf(6, 6, 6, 6), trade.playersCards.values.map { it.size })
        assertEquals(7, trade.otherCards.size)
        assertEquals(fullDeck, (trade.playersCards.values.flatten() + trade.otherCards + trade.trumpCard).toSet())
        // p2 chose hearts: the others draw 2, p2 draws 1 and takes the turned card.
        val chosen = start.copy(
            players = start.players.map { it.copy(cards = trade.playersCards.getValue(it.playerId), options = it.options.copy(isChoseSuit = it.playerId == "p2")) },
            cardDeck = CardDeck(trade.otherCards.toMutableList(), trade.trumpCard))
        val earn = scenes.createEarnPointsScene(chosen)
        assertEquals(listOf(2, 2, 2, 2), earn.playersCards.values.map { it.size })
        // The turned card is the last card in p2's hand.
        assertEquals(trade.trumpCard, earn.playersCards.getValue("p2").last())
        // Together the second deal hands out exactly the seven leftovers and the turned card.
        assertEquals(trade.otherCards.toSet() + trade.trumpCard, earn.playersCards.values.flatten().toSet())
    }
}
