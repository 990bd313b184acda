/*
 * Exercises single middlewares on bare stores built with createStore, rules objects pulled
 * straight from the engine DI, and full StoreGame runs. In the bare stores, a recording middleware
 * comes after the one under test, so seen holds only what that middleware lets through or
 * dispatches. The StoreGame runs seat a human p1 who never plays unless the test dispatches for
 * him. State is read only on the store thread, through onMain and await.
 */
package engine

import app.action3.ErrorAction
import app.cards2.CardDealer
import app.cards2.RandomCardDealer
import app.config.BotReduxConfig
import app.config.ClientConfig
import app.config.LogicReduxConfig
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.RestartGameMechanicAction
import app.mechanics.StartGameMechanicAction
import app.modules.createGameEngineModule
import app.party.Party
import app.player.view.ClientReduxConfig
import app.round.ClientState
import app.state.AppState
import app.turn.ActionResolver
import async.CoroutineAsyncProvider
import fennelio.game.filterByGameWinner
import game.GameType
import game.reason.RestartGameReason
import game.reducer.createScoreReducer
import game.scene.SceneStartedMechanicAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.Logger
import logic.GameLogic
import middleware.createCheckValidCurrentPlayerIdMiddleware
import model.GameUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.singleton
import redux.Action
import redux.createMiddleware
import redux.createMiddlewareEnhancer
import redux.createStore
import session.SessionException
import app.action.SuitChoiceFromClientAction
import app.action.PlayerReadyFromClientAction
import app.action3.AnnouncedCombinationAction
import app.action3.CardPutAction
import app.action3.CombinationToAnnounceAction
import app.mechanics.PlayerReadyMechanicAction
import cards2.ProcessingCard
import kotlin.random.Random

/** Branches of the store's middlewares and of the rules they run, and a restart in a running game. */
class StoreMiddlewaresTest {
    /**
     * The session check for p9 comes first in the chain, so any dispatched action meets it before
     * the recorder does.
     */
    private fun sessionStore(type: GameType, seen: MutableList<Action>) = createStore(createScoreReducer(),
        AppState(clientState = ClientState(ClientConfig(false, type, emptyList()))),
        createMiddlewareEnhancer(createCheckValidCurrentPlayerIdMiddleware("p9", quietLogger),
            createMiddleware { _, next, action -> seen += action; next(action) }))
    /**
     * p9 is not among the four users of this start.
     */
    private val start = StartGameMechanicAction(config(), "g1", "1", "p1", (1..4).map { GameUserInfo("p$it", "P$it") })

    @Test
    fun aSeatNotInTheGameIsAnErrorInASingleGameAndEndsTheSessionOfAServerGame() {
        val seen = mutableListOf<Action>()
        sessionStore(GameType.SINGLE, seen).dispatch(start)
        // In a single game the check turns the unknown seat into an ErrorAction, which still
        // reaches the recorder.
        assertEquals("Not valid user session, id:p9", seen.filterIsInstance<ErrorAction>().single().error.message)
        // In a server game the same dispatch throws instead, a SessionException with code 401.
        val thrown = runCatching { sessionStore(GameType.SERVER, mutableListOf()).dispatch(start) }.exceptionOrNull()
        assertEquals(401, (thrown as SessionException).code)
    }

    @Test
    fun aRestartDealsAgain() {
        // A human seat that never answers: the trade waits on p1 with no bot timer running.
        val game = StoreGame(humanId = "p1")
        game.start()
        // The first seat's turn running means the deal is done, so its cards are the hand to
        // compare against.
        assertTrue(game.await { state -> state.table.players.first().state.isInProgress() })
        val dealt = game.onMain { game.client.state.table.players.first().cards }
        game.onMain { game.client.dispatch(RestartGameMechanicAction(RestartGameReason)) }
        // The hand must be non-empty and differ from the first deal, so a leftover hand does not
        // pass.
        assertTrue(game.await { it.table.sceneInfo.sceneId == "TRADE" && it.table.players.first().cards.let { cards -> cards.isNotEmpty() && cards != dealt } })
        val restart = game.actions.indexOfFirst { it is RestartGameMechanicAction }
        // After the restart only TRADE starts, with no other scene in between.
        assertEquals(listOf("TRADE"), game.actions.drop(restart).filterIsInstance<SceneStartedMechanicAction>().map { it.sceneId })
    }

    @Test
    fun aSceneEndsOnTheReadyMarksGivenInItNotOnEarlierOnes() {
        // Kharkiv rules: who picks the trump leads. The bots say ready once their trade turns are over, as after a party's points.
        val game = StoreGame(humanId = "p1") { action, _ -> if (action is CombinationToAnnounceAction) AnnouncedCombinationAction(true) else null }
        game.start(rules = rules.Rules.kharkiv().copy(enableTrumpSevenCombination = false, enableTrumpSevenCombinationAfterDistribution = false))
        assertTrue(game.await { it.table.sceneInfo.sceneId == "TRADE" && it.table.players.first().state.isInProgress() })
        // Marking p2 to p4 ready here, during TRADE, is what the test later shows must not end
        // EARN_POINTS.
        game.onMain { listOf("p2", "p3", "p4").forEach { game.client.dispatch(PlayerReadyMechanicAction(it)) } }
        // p1 chooses the suit of the trump card shown in the deck.
        game.onMain { game.client.dispatch(SuitChoiceFromClientAction("p1", game.client.state.table.requireCardDeck().trumpCard.suit)) }
        // p1 picks the trump at his first ask and leads: his ready and his card do not end the scene, a trick is played.
        assertTrue(game.await { it.table.sceneInfo.sceneId == "EARN_POINTS" && it.table.players.first().state.isInProgress() })
        game.onMain { game.client.dispatch(PlayerReadyFromClientAction("p1")) }
        game.onMain { game.client.dispatch(CardPutAction(ProcessingCard(game.client.state.table.players.first().cards.first(), null))) }
        // Waits until a trick is taken or the scene changes; either way, the scene must still be
        // EARN_POINTS.
        assertTrue(game.await { it.table.bribes.isNotEmpty() || it.table.sceneInfo.sceneId != "EARN_POINTS" })
        assertEquals("EARN_POINTS", game.onMain { game.client.state.table.sceneInfo.sceneId })
    }

    @Test
    fun aDeclinedCombinationIsPutAgainAsDeclined() {
        val terz = app.combination.Combination("c1", app.combination.CombinationType.TERZ,
            listOf(cards2.GameCard.Rank.ACE, cards2.GameCard.Rank.KING, cards2.GameCard.Rank.DAME).map { card(cards2.Suit.SPADE, it) })
        val put = ProcessingCard(card(cards2.Suit.SPADE, cards2.GameCard.Rank.ACE), null)
        val seen = mutableListOf<Action>()
        // The state already holds a pending terz and the card being put, as if the player had been
        // asked about the combination while playing that ace.
        val store = createStore(createScoreReducer(),
            AppState(clientState = ClientState(ClientConfig(false, GameType.SINGLE, emptyList()),
                combinations = app.round.CombinationToAnnounceState(listOf(terz), null, null), processingCard = put)),
            createMiddlewareEnhancer(app.middleware2.checkCombinationsMiddleware(),
                createMiddleware { _, next, action -> seen += action; next(action) }))
        store.dispatch(AnnouncedCombinationAction(false))
        val retried = seen.filterIsInstance<CardPutAction>().single()
        // Declining moves the terz to the declined list of one new CardPutAction, with nothing
        // accepted.
        assertEquals(emptyList<Any>() to listOf(terz), retried.acceptedCombinations to retried.declinedCombinations)
    }

    @Test
    fun turnsGoToTheNextSeatAndTheBribeWinnerLeadsWhileHoldingCards() {
        // A second DI, unconfined and with a seeded dealer, used only to pull GameLogic and
        // ActionResolver out of the engine module.
        val di = DI {
            import(createGameEngineModule(BotReduxConfig(), LogicReduxConfig(), ClientReduxConfig(),
                CoroutineAsyncProvider(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)))
            bind<Logger>() with singleton { quietLogger }
            bind<CardDealer>() with singleton { RandomCardDealer(Random(1), quietLogger) }
        }
        val seats = players()
        // A pass by p2 gives the next choice to p3, the following seat.
        assertEquals(listOf("p3"), di.direct.instance<GameLogic>().createRoundState(SuitChoiceFromClientAction("p2", null), seats, config()).nextTurnPlayerIds)
        val holding = seats.map { it.copy(cards = listOf(card(cards2.Suit.HEART, cards2.GameCard.Rank.ACE))) }
        val resolver = di.direct.instance<ActionResolver>()
        // Every seat still holds a card, so the bribe winner p2 is the one to act next.
        assertEquals(listOf("p2"), resolver.resolveAction(PickUpBribeMechanicAction("p2", 1), holding, Party(1, 1, null))?.playerIds)
        // With the seats players() builds and Party(1, 8, null), resolveAction returns null.
        assertEquals(null, resolver.resolveAction(PickUpBribeMechanicAction("p2", 8), seats, Party(1, 8, null)))
        // The game is over for a table with a game winner.
        assertEquals(listOf("p2"), seats.map { it.copy(options = it.options.copy(isGameWinner = it.playerId == "p2")) }.filterByGameWinner().map { it.playerId })
    }

    @Test
    fun theHigherSequenceWinsAndAPartnerKeepsHisOwn() {
        val factory = app.combination.CombinationFactory { "c" }
        // Three ranks make a TERZ and any other count a FIFTY, all in spades.
        fun seq(playerId: String, vararg ranks: cards2.GameCard.Rank) = app.combination.PlayerCombinations(playerId,
            listOf(factory.createWithCards(if (ranks.size == 3) app.combination.CombinationType.TERZ else app.combination.CombinationType.FIFTY,
                ranks.map { card(cards2.Suit.SPADE, it) })))
        val provider = combinations.CombinationsByPlayerProvider(app.teams.DefaultPlayerTeams())
        val declared = listOf(seq("p1", cards2.GameCard.Rank.ACE, cards2.GameCard.Rank.KING, cards2.GameCard.Rank.DAME),
            seq("p2", cards2.GameCard.Rank.TEN, cards2.GameCard.Rank.NINE, cards2.GameCard.Rank.EIGHT, cards2.GameCard.Rank.SEVEN),
            seq("p4", cards2.GameCard.Rank.SEVEN, cards2.GameCard.Rank.SIX, cards2.GameCard.Rank.FIVE))
        val alone = provider.findWinnerCombinations(declared, players(), config(), Party(1, 0, cards2.Suit.HEART))
        // p2's four-card FIFTY beats both terzes, including p1's higher ace-king-dame, and the
        // reason names the type.
        assertEquals(listOf("p2" to "higher type combination"), alone.map { it.playerId to it.reason })
        val teams = provider.findWinnerCombinations(declared, players(), config(config.PlayersMode.FOUR_PLAYERS_BY_TEAM), Party(1, 0, cards2.Suit.HEART))
        // In team mode p4 is listed with p2, keeping his own terz although p1's terz ranks higher.
        assertEquals(listOf("p2", "p4"), teams.map { it.playerId })
    }
}
