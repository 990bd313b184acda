/*
 * Builds new immutable table snapshots for three transitions: a full reset between games, a reset
 * between parties of the same game, and creation of a fresh table from a list of users. All
 * changes are made through copy on the table, player, options and points objects, so the input
 * table is never modified. The full reset clears points, combinations and hands. The party reset
 * keeps lucky factors and VERIFYING combinations, and first records the finished party, with its
 * leftover cards and scoring groups, as previousParty.
 */
package app.game.state

import app.combination.CombinationState
import app.combination.filterByType
import app.party.Party
import app.party.PreviousParty
import app.scoring.ScoringLogic
import app.sceneinfo.SceneInfo
import app.table.GameInfo
import app.table.FennelioTable as Table
import cards.Bribe
import cards.CardDeck
import config.GameConfig
import fennelio.game.FennelioPlayer
import game.hand.LuckyFactorRecord
import game.hand.PlayerHand
import game.hand.PlayerHand.Factory.empty
import game.hand.PlayerHand.Factory.withLuckyFactorsOnly
import game.points.PlayerPoints
import model.GameUserInfo
import model.PlayerState
import model.PlayerState.PlayerStateFactory.resetToIdle
import playeroptions.PlayerOptions

class TableStateUpdater(
    private val pointsInteractor: ScoringLogic
) {


    /**
     * Moves to the next game, for example from gameNumber 3 to 4 with partyNumber 0, and clears
     * previousParty so that no summary from the last party carries into the new game.
     */
    private fun advanceRound(gameInfo: GameInfo): GameInfo {
        return gameInfo.copy(gameNumber = gameInfo.gameNumber + 1, party = resetParty(gameInfo.party), previousParty = null)
    }

    private fun resetParty(party: Party): Party {
        return party.copy(partyNumber = 0, numberOfBribe = 0, trump = null)
    }

    /**
     * sentVoicesCount is restored to 15 rather than zero. Unlike clearOptions, this also clears
     * isShuffleCards, isPartyWinner, isEarnedBiggestPointInLastGame, countOfBytes and
     * isChoseSuitInLastGame.
     */
    private fun resetOptions(options: PlayerOptions): PlayerOptions {
        return options.copy(
            isGameWinner = false,
            isShuffleCards = false,
            isPartyWinner = false,
            isEarnedBiggestPointInLastGame = false,
            countOfBytes = 0,
            sentVoicesCount = 15,
            numberOfCircle = PlayerOptions.RoundNumber.CIRCLE_NOT_STARTED,
            isChoseSuit = false,
            isChoseSuitInLastGame = false
        )
    }

    private fun resetPlayer(player: FennelioPlayer): FennelioPlayer {
        val options = resetOptions(player.options)
        val points = resetPoints(player.points)
        val state = player.state.resetToIdle()
        val hand = player.hand.empty()
        return player.copy(
            state = state,
            cards = emptyList(),
            options = options,
            hand = hand,
            points = points
        )
    }

    private fun resetPoints(points: PlayerPoints): PlayerPoints {
        return points.copy(
            earnedPoints = 0,
            combinations = emptyList(),
            earnedCards = emptyList()
        )
    }

    /**
     * cardDeck becomes null here, so a new deck must be set before any code that needs one, such
     * as buildGameInfo through requireCardDeck.
     */
    fun resetTable(table: Table): Table {
        val players = table.players.map {
            resetPlayer(it)
        }
        return table.copy(
            players = players,
            cardsOnTable = emptyList(),
            bribes = emptyList(),
            cardDeck = null,
            gameInfo = advanceRound(gameInfo = table.gameInfo)
        )
    }

    /**
     * This must be given the table as it was before the reset, because it needs its card deck,
     * bribes and players. resetRoundTable and startWaitingTable both pass the incoming table for
     * this reason.
     */
    private fun buildGameInfo(table: Table): GameInfo {
        val gameInfo = table.gameInfo
        val newParty = advanceParty(gameInfo.party)
        val previousParty = createRoundState(
            players = table.players,
            cardDeck = table.requireCardDeck(),
            bribes = table.bribes,
            config = table.config,
        )

        return gameInfo.copy(party = newParty, previousParty = previousParty)

    }

    /**
     * Unlike resetParty, this keeps counting parties, so partyNumber 2 becomes 3, while the bribe
     * count and trump are cleared.
     */
    private fun advanceParty(party: Party): Party {
        return party.copy(partyNumber = party.partyNumber + 1, numberOfBribe = 0, trump = null)
    }

    private fun clearOptions(options: PlayerOptions): PlayerOptions {
        return options.copy(
            isGameWinner = false,
            sentVoicesCount = 15,
            numberOfCircle = PlayerOptions.RoundNumber.CIRCLE_NOT_STARTED,
            isChoseSuit = false
        )
    }

    /**
     * Used between parties. earnedPoints is left unchanged, so scores build up over the game. The
     * hand keeps only its lucky factors.
     */
    private fun resetPlayerForNewRound(player: FennelioPlayer): FennelioPlayer {
        val options = clearOptions(player.options)
        val points = markPointsVerifying(player.points)
        val state = player.state.resetToIdle()
        val hand = player.hand.withLuckyFactorsOnly()

        return player.copy(
            state = state,
            cards = emptyList(),
            options = options,
            hand = hand,
            points = points,
        )
    }

    /**
     * Only combinations in the VERIFYING state survive into the next party. All other combinations
     * and all earned cards are dropped.
     */
    private fun markPointsVerifying(points: PlayerPoints): PlayerPoints {
        return points.copy(
            combinations = points.combinations.filterByType(CombinationState.VERIFYING),
            earnedCards = emptyList(),
        )
    }

    private fun createRoundState(
        players: List<FennelioPlayer>,
        cardDeck: CardDeck,
        bribes: List<Bribe>,
        config: GameConfig
    ): PreviousParty {
        // Карты, оставшиеся на руках у игроков, возвращаются в колоду
        val playerCards = players.flatMap { it.cards}
        // Cards still held by players are added to the end of the deck, so a 20-card deck and two
        // players holding 3 cards each give 26 cards. If no player holds cards, the same deck
        // object is reused.
        val updatedCardDeck = if (playerCards.isNotEmpty()) {
            cardDeck.copy(cards = (cardDeck.cards + playerCards).toMutableList())
        } else {
            cardDeck
        }

        // The scoring groups are computed from the players before their points are reset, because
        // the callers pass table.players unchanged.
        return PreviousParty(
            bribes = bribes,
            cardDeck = updatedCardDeck,
            points = pointsInteractor.buildPlayerGroups(players = players, config = config)
        )
    }


    fun resetRoundTable(table: Table): Table {
        val players = table.players.map { player ->
            resetPlayerForNewRound(player)
        }
        return table.copy(
            players = players,
            cardsOnTable = emptyList(),
            bribes = emptyList(),
            cardDeck = null,
            gameInfo = buildGameInfo(table)
        )
    }

    /**
     * Only player states are set to idle. Cards, points, options and game info are left as they
     * are.
     */
    fun resetPlayerStates(table: Table): Table {
        val resetPlayers = table.players.map { player ->
            player.copy(state = player.state.resetToIdle())
        }
        return table.copy(players = resetPlayers)
    }

    /**
     * Works like resetRoundTable, and also switches the scene to WAITING.
     */
    fun startWaitingTable(table: Table): Table {
        val sceneInfo = SceneInfo(sceneId = "WAITING")
        val players = table.players.map { player ->
            resetPlayerForNewRound(player)
        }
        return table.copy(
            players = players,
            sceneInfo = sceneInfo,
            cardsOnTable = emptyList(),
            bribes = emptyList(),
            cardDeck = null,
            gameInfo = buildGameInfo(table)
        )
    }

    /**
     * Player numbers follow the order of users, starting at 0. Each user whose playerId equals
     * gameCreatorPlayerId is marked as creator. By default every player starts idle, and the hand
     * starts with one lucky factor record whose factor is 5 when initialLuckyFactor is null and
     * whose value is 0.
     */
    fun createTable(
        id: String,
        config: GameConfig,
        version: String,
        users: List<GameUserInfo>,
        gameCreatorPlayerId: String,
        playerStateReducer: (GameUserInfo) -> PlayerState = { PlayerState.createIdle(null) }
    ): Table {
        val players = users.mapIndexed { index, userInfo ->
            val state = playerStateReducer(userInfo)
            FennelioPlayer.create(
                userInfo = userInfo,
                playerNumber = index,
                isGameCreator = gameCreatorPlayerId == userInfo.playerId,
                state = state,
                hand = PlayerHand(
                    luckyFactors = listOf(
                        LuckyFactorRecord.create(
                            factor = userInfo.initialLuckyFactor ?: 5f,
                            value = 0f
                        )
                    )
                )
            )
        }
        return Table.create(id, version, config, players)
    }
}
