/*
 * Builds the data for each scene and each act of a table round from the current table state.
 * createScene maps a scene id to one of the create methods. Each of those reads the players,
 * config and party from the table and hands dealing, lot resolution, combination search and
 * scoring to the injected collaborators. createAct builds the act that runs inside a scene,
 * picking it first by act id and then by the scene's type string. Its player-turn branch also
 * reads the act already stored on the table. An id that is not handled ends in error, which throws
 * IllegalStateException.
 */
package app.scene

import app.combination.CombinationFactory
import app.combination.CombinationType
import app.combination.allDefaultTypes
import app.combination.toSnapshot
import app.scene.flow.CombinationActPayload
import app.scene.flow.TimerScenePayload
import app.scene2.ActData
import app.scene2.CalcPointsSceneData
import app.scene2.ChoosePartnerSceneData
import app.scene2.CombinationActData
import app.scene2.EarnPointsScene
import app.scene2.PlayersTurnActData
import app.scene2.PreviewSceneData
import app.scene2.SceneData
import app.scene2.TradeScene
import app.scene2.WaitingScene
import app.scoring.ScoringLogic
import app.table.FennelioTable as Table
import app.table.scene.PlayerSceneReducer
import card.distribution.CardDistributor
import card.distribution.CardGenerator
import cards2.GameCardWIthPlayerId
import fennelio.game.findOnlyCreator
import errors.CombinationNotFoundException
import logging.Logger
import torvenex.LotResolver
import model.findById
import model.indexOfById
import util.getNextCyclic
import table.combinations.RoundCombinationsProvider

/**
 * Keeps no state between calls besides its injected collaborators, so each method returns a new
 * object built only from its arguments.
 */
class SceneFactory(
    private val dealerInteractor: CardGenerator,
    private val cardsInteractor: CardDistributor,
    private val pointsInteractor: ScoringLogic,
    private val playerOptionsInteractor: LotResolver,
    private val combinationsInteractor: RoundCombinationsProvider,
    private val combinationsFactory: CombinationFactory,
    private val playerSceneReducer: PlayerSceneReducer,
    private val logger: Logger,
) {
    /**
     * For "COMBINATION" the payload supplies everything. For "PLAYER_TURN" the sceneType string
     * picks the branch, and sceneData must also be an instance of the matching class, or
     * CombinationNotFoundException is thrown.
     */
    fun createAct(
        actId: String,
        sceneData: SceneData,
        payload: TimerScenePayload?,
        table: Table,
    ): ActData {
        val actData =
            when (actId) {
                "COMBINATION" -> {
                    // The cast throws if payload is of another type, and it also throws on a null
                    // payload because the target type is non-null.
                    payload as CombinationActPayload
                    CombinationActData(payload.playerTurnIds, payload.combinations)
                }
                "PLAYER_TURN" ->
                    when (sceneData.sceneType) {
                        "EARN_POINTS" -> {
                            // The type string and the class are checked separately, so a scene
                            // that reports "EARN_POINTS" but is another class is rejected here.
                            if (sceneData !is EarnPointsScene) {
                                throw CombinationNotFoundException("Required ${EarnPointsScene::class.simpleName}, current scene is $sceneData")
                            }

                            // При комбинации SEVEN_TRUMP прикладываем комбинации игрока,
                            // если они не покрывают все его типы комбинаций первого круга
                            val seeIfSomeoneHave =
                                (table.sceneInfo.actData as? CombinationActData)
                                    ?.let { timerActData: CombinationActData ->
                                        if (timerActData.firstCombinationType == CombinationType.SEVEN_TRUMP) {
                                            // This point is reached only when the act currently
                                            // stored on the table is a CombinationActData whose
                                            // first type is SEVEN_TRUMP. In every other case
                                            // seeIfSomeoneHave is null.
                                            val playerId = timerActData.playerTurnIdsText
                                            val player = table.players.findById(playerId)
                                            // The combinations are recomputed from the player's
                                            // current hand with the party trump, not read from the
                                            // stored points.
                                            val combinations =
                                                combinationsInteractor.createFirstRoundAndBellaCombinations(
                                                    playerId,
                                                    player.cards,
                                                    table.players,
                                                    table.gameInfo.party.requireTrump(),
                                                    table.config,
                                                )
                                            // Nothing is attached only when the stored default
                                            // types are non-empty and all of them appear in the
                                            // recomputed list. If the stored list is empty,
                                            // isNotEmpty is false, so the else branch runs and the
                                            // recomputed combinations are attached as snapshots.
                                            if (player.points.combinations.allDefaultTypes.isNotEmpty() && combinations.containsAll(
                                                    player.points.combinations.allDefaultTypes,
                                                )
                                            ) {
                                                null
                                            } else {
                                                playerId to combinations.map { it.toSnapshot() }
                                            }
                                        } else {
                                            null
                                        }
                                    }

                            // The turn belongs to the player who puts the first card. The second
                            // argument is either null or a map with exactly one entry, keyed by
                            // the SEVEN_TRUMP player's id.
                            PlayersTurnActData(
                                listOf(sceneData.whoPutCardFirstPlayerId),
                                seeIfSomeoneHave?.let { mapOf(it) },
                            )
                        }
                        "TRADE" -> {
                            if (sceneData !is TradeScene) {
                                throw CombinationNotFoundException("Required ${TradeScene::class.simpleName}, current scene is $sceneData")
                            }
                            // The player object is looked up only so that its position in
                            // table.players can be passed to getNextCyclic together with the same
                            // list.
                            val whoWillTradeCards =
                                table.players.findById(sceneData.whoShuffleCardsPlayerId)
                            // The turn goes to the player seated after the one the trade scene
                            // records as whoShuffleCardsPlayerId.
                            PlayersTurnActData(listOf(getNextCyclic(table.players, table.players.indexOfById(whoWillTradeCards.playerId)).playerId), null)
                        }
                        else -> error("Can't support this scene ${sceneData.sceneType}, and act $actId")
                    }

                else -> {
                    // Any act id other than the two handled above ends here.
                    error("Can't support this scene ${sceneData.sceneType}, and act $actId")
                }
            }
        return actData
    }

    /**
     * Scores the round and copies the result fields into the scene. Every player on the table is
     * listed in playerTurnIds.
     */
    fun createCalcPointsScene(table: Table): CalcPointsSceneData {
        val pointsResult = pointsInteractor.calculateRound(table.players, table.config, table.gameInfo.party, combinationsFactory)
        // The comparison is strict. With a pointsMode value of 500, a total of 510 triggers the
        // warning and a total of 500 does not.
        val someonePoints = pointsResult.points.any { it.getTotalPoints() > table.config.pointsMode.value }
        if (someonePoints) {
            // The warning is only logged, and the scene is still built from the same result.
            logger.warn(message = "createCalcPointsData: Some of players have wrong previous party points: $pointsResult")
        }
        return CalcPointsSceneData(
            playerTurnIds = table.players.map { it.playerId },
            earnedBiggestPointPlayerId = pointsResult.earnedBiggestPoint,
            partyWinners = pointsResult.partyWinners,
            gameWinners = pointsResult.gameWinners,
            partyMaxPoint = pointsResult.partyMaxPoint,
            points = pointsResult.points,
        )
    }

    /**
     * Takes the deck prepared earlier, deals the first-round cards with the trump, finds
     * combinations over each hand plus the new cards, and names the player who leads.
     */
    fun createEarnPointsScene(table: Table): EarnPointsScene {
        val initialCardsReview = table.requireCardDeck()
        val allCards = initialCardsReview.cards
        val trumpCard = initialCardsReview.trumpCard

        val players = table.players

        val firstRoundPocketCards =
            cardsInteractor.distributeWithTrump(
                allCards,
                trumpCard,
                table.gameInfo.party.requireTrump(),
                players,
                table.config,
            )

        val cardsPlayer =
            players
                .associate {
                    // getValue throws NoSuchElementException if the distribution has no entry for
                    // a table player, so every player must be present in playersCards.
                    val firstRoundCards = firstRoundPocketCards.playersCards.getValue(it.playerId)
                    it.playerId to it.cards.plus(firstRoundCards)
                }

        // The result is a list of combination snapshots for each player, keyed by playerId.
        val firstRoundCardsCombinations =
            combinationsInteractor
                .createCombinationsByPlayer(
                    cardsPlayer,
                    players,
                    table.gameInfo.party.requireTrump(),
                    table.config,
                ).mapValues { it.value.map { it.toSnapshot() } }
        // playersCards holds only the newly dealt cards, while combinations were computed over the
        // hand plus those cards. The lead player comes from the rules-based lot resolution.
        return EarnPointsScene(
            playersCards = firstRoundPocketCards.playersCards,
            combinations = firstRoundCardsCombinations,
            frezaCard = firstRoundPocketCards.frezaCard,
            whoPutCardFirstPlayerId = playerOptionsInteractor.getWhoWonCardsByRules(players, table.config.rules).playerId,
        )
    }

    /**
     * One lot card is generated for each seat in playersMode, and the cards are paired with
     * players by position. zip stops at the shorter list, so 4 players with 3 cards give 3 pairs.
     */
    fun createPreviewScene(table: Table): PreviewSceneData {
        val lotCards = dealerInteractor.generateCardsOfCount(table.config.playersMode.playerCount)
        val players = table.players
        val playerId = players.map { it.playerId }
        // The lot winner is decided from the same cards that are shown in the scene.
        val whoWonLot = playerOptionsInteractor.getWhoWonCardsLot(players, table.config, lotCards).playerId
        return PreviewSceneData(playerId, playerId.zip(lotCards).map { (u, c) -> GameCardWIthPlayerId(u, c) }, whoWonLot)
    }

    fun createScene(
        sceneId: String,
        table: Table,
    ): SceneData =
        when (sceneId) {
            "TRADE" -> {
                createTradeScene(table)
            }

            "CHOOSE_PARTNER" -> {
                // The turn list holds only the player returned by findOnlyCreator.
                ChoosePartnerSceneData(
                    listOf(table.players.findOnlyCreator().playerId),
                )
            }

            "PREVIEW" -> createPreviewScene(table)

            "EARN_POINTS" -> {
                createEarnPointsScene(table)
            }

            "CALC_POINTS" ->
                createCalcPointsScene(table)
            "WAITING" -> WaitingScene
            else -> error("Can't support this scene $sceneId")
        }

    /**
     * Picks the party winner, generates cards from the previous party, clears each player's cards
     * and deals again. The winner is stored as whoShuffleCardsPlayerId, which the TRADE branch of
     * createAct uses to choose who plays next.
     */
    fun createTradeScene(table: Table): TradeScene {
        val winnerByAllCards = playerOptionsInteractor.getWhoWonCardsForParty(table.players, table.gameInfo.party, table.config)
        val cards = dealerInteractor.generateCards(table.gameInfo.previousParty)

        // The distribution gets the players as returned by updatePlayer with an empty card list
        // and the winner's id, rather than the hands currently on the table.
        val playersWithoutCards =
            table.players.map { playerSceneReducer.updatePlayer(it, emptyList(), winnerByAllCards.playerId) }
        val cardsReview = cardsInteractor.distribute(cards, playersWithoutCards, table.config)
        return TradeScene(
            playersCards = cardsReview.playersCards,
            trumpCard = cardsReview.trumpCard,
            otherCards = cardsReview.cardsLeft,
            whoShuffleCardsPlayerId = winnerByAllCards.playerId,
        )
    }
}
