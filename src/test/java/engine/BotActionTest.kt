/*
 * Asks DefaultBotActionFactory for the action a bot seat sends in each scene, using tables built
 * by at and dealt. The scene and act names in SceneInfo decide the kind of answer: a card in
 * EARN_POINTS, a suit or a pass in TRADE, and readiness, a partner, an exit or a combination
 * choice elsewhere. The factory, its card picker and BotCombinationAvailability share one
 * combination checker. The card picker gets a distributor that hands cards back unchanged.
 */
package engine

import app.action.CardFromClientAction
import app.action.CombinationChoiceFromClientAction
import app.action.ExitFromClientAction
import app.action.PartnerSelectedFromClientAction
import app.action.PlayerReadyFromClientAction
import app.action.SuitChoiceFromClientAction
import app.combination.Combination
import app.combination.CombinationDetails
import app.combination.CombinationFactory
import app.combination.CombinationState
import app.combination.CombinationType
import app.config.BotReduxConfig
import app.logging.LayoutFactory
import app.logging.LoggedComponent
import app.logging.MeldRuleBuilder
import app.logic.DefaultGameLogicProvider
import app.rules.api.CardRuleResolver
import app.scene2.CalcPointsSceneData
import app.scene2.CombinationActData
import app.sceneinfo.SceneInfo
import app.table.FennelioTable
import app.teams.DefaultPlayerTeams
import bot.logic.BotCombinationAvailability
import bot.logic.DefaultBotActionFactory
import bot.logic.DefaultBotCardPicker
import card.distribution.CardDistributor
import cards.CardDeck
import cards2.GameCard
import cards2.GameCard.Rank.ACE
import cards2.GameCard.Rank.DAME
import cards2.GameCard.Rank.EIGHT
import cards2.GameCard.Rank.JACK
import cards2.GameCard.Rank.KING
import cards2.GameCard.Rank.NINE
import cards2.GameCard.Rank.SEVEN
import cards2.GameCard.Rank.TEN
import cards2.Suit
import cards2.Suit.CLUB
import cards2.Suit.HEART
import cards2.Suit.SPADE
import config.BotIntelligenceLevel
import config.GameConfig
import config.GameOptions
import config.PlayersMode
import fennelio.game.FennelioPlayer
import game.bot.DefaultBotBetModel
import game.points.PlayerPoints
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import playeroptions.PlayerOptions
import table.combinations.DefaultCombinationCheckerProvider

/** The bot's answer for each scene (bot.logic), with its card and suit choice; trump is HEART. */
class BotActionTest {
    /**
     * A logger whose calls do nothing, so rule logging adds no output to the test run.
     */
    private val logger = object : Logger {
        override fun error(tag: String?, message: String?, exception: Throwable?, meta: Any?) {}
        override fun warn(tag: String?, message: String, meta: Any?) {}
        override fun debug(tag: String?, message: String, meta: Any?) {}
    }
    /**
     * Every combination this factory makes gets the id "c", which is also the id given to the
     * four-sevens combination below.
     */
    private val checker = DefaultCombinationCheckerProvider(CombinationFactory { "c" }, logger)
    private val handAsDealt = object : CardDistributor {
        override fun adjustCards(cards: List<GameCard>, options: PlayerOptions, config: GameConfig, trumpCard: GameCard) = cards
        override fun distribute(cards: List<GameCard>, players: List<FennelioPlayer>, config: GameConfig) = TODO()
        override fun distributeWithTrump(cards: List<GameCard>, trumpCard: GameCard, selectedTrump: Suit,
                                         players: List<FennelioPlayer>, config: GameConfig) = TODO()
    }
    private val resolver = CardRuleResolver(
        MeldRuleBuilder(logger), LayoutFactory(logger), LoggedComponent(logger), DefaultGameLogicProvider(), logger)
    private val bot = DefaultBotActionFactory(
        DefaultBotCardPicker(DefaultPlayerTeams(), DefaultBotBetModel(), resolver, checker, handAsDealt),
        DefaultPlayerTeams(), checker)

    /**
     * Each table gets the named scene and act, optional scene and act data, and a deck with no
     * cards and a heart eight. By default it is the hearts table with an empty list of played
     * cards.
     */
    private fun at(scene: String, act: String?, t: FennelioTable = table(HEART, emptyList()), data: CalcPointsSceneData? = null,
                   actData: CombinationActData? = null) =
        t.copy(sceneInfo = SceneInfo(scene, actId = act, sceneData = data, actData = actData),
            cardDeck = CardDeck(mutableListOf(), card(HEART, EIGHT)))

    /**
     * Only the player with the matching id gets the new hand; every other seat keeps its cards.
     */
    private fun FennelioTable.dealt(id: String, cards: List<GameCard>) =
        copy(players = players.map { if (it.playerId == id) it.copy(cards = cards) else it })

    @Test
    fun playsTheCardItsLevelPicks() {
        val t = at("EARN_POINTS", "PLAYER_TURN",
            table(HEART, listOf("p1" to card(SPADE, KING), "p2" to card(SPADE, SEVEN), "p3" to card(SPADE, EIGHT))))
            .dealt("p4", listOf(card(SPADE, NINE), card(SPADE, ACE), card(CLUB, SEVEN)))
        // p4 plays last and the spade king is the best card down, so the ace takes the trick and
        // is chosen over the nine.
        assertEquals(CardFromClientAction("p4", card(SPADE, ACE), null), bot.createBotAction("p4", t, BotReduxConfig()))
        // An easy bot takes a lower rule of the same list.
        val easy = t.copy(config = t.config.copy(options = GameOptions(botIntelligenceLevel = BotIntelligenceLevel.EASY)))
        // Only the intelligence level changes, and the same hand now gives the nine instead of the
        // ace.
        assertEquals(card(SPADE, NINE), (bot.createBotAction("p4", easy, BotReduxConfig()) as CardFromClientAction).card)
    }

    @Test
    fun namesTrumpInTradeOrPasses() {
        val strong = listOf(card(HEART, JACK), card(HEART, NINE), card(HEART, ACE), card(HEART, TEN), card(HEART, SEVEN), card(CLUB, SEVEN))
        val weak = listOf(card(HEART, SEVEN), card(CLUB, NINE), card(SPADE, ACE), card(CLUB, TEN), card(SPADE, EIGHT), card(CLUB, SEVEN))
        // Five hearts including the jack and nine make the bot name HEART. The weak hand holds one
        // low heart and gives a null suit, which is the pass.
        assertEquals(SuitChoiceFromClientAction("p1", HEART),
            bot.createBotAction("p1", at("TRADE", "PLAYER_TURN").dealt("p1", strong), BotReduxConfig()))
        assertEquals(SuitChoiceFromClientAction("p1", null),
            bot.createBotAction("p1", at("TRADE", "PLAYER_TURN").dealt("p1", weak), BotReduxConfig()))
    }

    @Test
    fun answersTheOtherScenes() {
        // PREVIEW needs no choice, and in CHOOSE_PARTNER p1 is expected to pick p3.
        assertEquals(PlayerReadyFromClientAction("p2"), bot.createBotAction("p2", at("PREVIEW", null), BotReduxConfig()))
        assertEquals(PartnerSelectedFromClientAction("p1", "p3"), bot.createBotAction("p1", at("CHOOSE_PARTNER", null), BotReduxConfig()))
        // After game 1 with a winner, a bot told to leave after game 1 exits; otherwise it is ready.
        val end = at("CALC_POINTS", null, data = CalcPointsSceneData(listOf("p2"), "p1", listOf("p1"), listOf("p1"), 100, emptyList()))
        // With game 1 finished, a setting of 1 gives an exit and a setting of 2 keeps the bot
        // playing.
        assertEquals(ExitFromClientAction("p2"), bot.createBotAction("p2", end, BotReduxConfig(botExitsWhenNGameNumberIsFinished = 1)))
        assertEquals(PlayerReadyFromClientAction("p2"), bot.createBotAction("p2", end, BotReduxConfig(botExitsWhenNGameNumberIsFinished = 2)))
        // Four sevens in teams: accepted unless the partner (p3) is a bot.
        val sevens = CombinationActData(listOf("p1"), listOf(Combination("c", CombinationType.FOUR_SEVENS, null)))
        // The four-sevens offer names p1 at a team table, and with a human partner the answer is
        // true.
        val teams = at("TRADE", "COMBINATION", table(HEART, emptyList(), PlayersMode.FOUR_PLAYERS_BY_TEAM), actData = sevens)
        assertEquals(CombinationChoiceFromClientAction("p1", true), bot.createBotAction("p1", teams, BotReduxConfig()))
        // Only p3's isBot flag changes, and the same offer is now declined.
        val botPartner = teams.copy(players = teams.players.map {
            if (it.playerId == "p3") it.copy(userInfo = it.userInfo.copy(isBot = true)) else it })
        assertEquals(CombinationChoiceFromClientAction("p1", false), bot.createBotAction("p1", botPartner, BotReduxConfig()))
    }

    @Test
    fun lastCardIsPlayedForTheBotUnlessItCompletesBella() {
        val dame = card(HEART, DAME)
        // The bella pairs the heart dame and king, is not yet verified, and is worth 20.
        val bella = CombinationDetails("b", CombinationType.BELLA, CombinationState.NOT_VERIFIED, listOf(dame, card(HEART, KING)), 20, 0, null)
        // player holds only the dame as its last card and has no combinations; withBella is the
        // same seat with the bella recorded.
        val player = players()[0].copy(cards = listOf(dame))
        val withBella = player.copy(points = PlayerPoints(combinations = listOf(bella)))
        val rules = config().rules.copy(protectBella = true)
        // With autoStepLastCard on, the last card may be played for the bot unless protectBella
        // guards a recorded bella, in which case the bot plays the combination instead. With the
        // setting off, nothing is skipped.
        val auto = BotCombinationAvailability(BotReduxConfig(autoStepLastCard = true), checker)
        assertTrue(auto.canSkipCombination(player, rules))
        assertFalse(auto.canSkipCombination(withBella, rules))
        assertTrue(auto.canPlayCombination(withBella, rules))
        assertFalse(BotCombinationAvailability(BotReduxConfig(autoStepLastCard = false), checker).canSkipCombination(player, rules))
    }
}
