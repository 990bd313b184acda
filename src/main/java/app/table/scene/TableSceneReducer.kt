/*
 * Moves the table from its current scene to the scene named in a SceneMechanicAction. First reduce
 * rejects a repeated payload. Then applyPreviousScene clears ready marks and runs the exit steps
 * for the scene being left. Finally applyScene builds the new scene's table from its typed
 * payload, handing per-player changes to PlayerSceneReducer. Each step returns a new table copy,
 * and an unknown scene id or a payload of the wrong type throws CombinationNotFoundException.
 */
package app.table.scene

import app.game.state.TableStateUpdater
import app.mechanics.SceneMechanicAction
import app.scene2.CalcPointsSceneData
import app.scene2.EarnPointsScene
import app.scene2.PreviewSceneData
import app.scene2.TradeScene
import app.sceneinfo.SceneInfo
import app.table.FennelioTable as Table
import card.distribution.CardCollectionEditor
import cards.CardDeck
import fennelio.game.filterByGameWinner
import errors.CombinationNotFoundException
import app.params.GameParamsProvider

/**
 * dealerReducer and gameParamsProvider are used only in EARN_POINTS, where they rebuild the deck.
 * tableLifecycleReducer is used only when leaving CALC_POINTS.
 */
class TableSceneReducer(
    private val playerSceneReducer: PlayerSceneReducer,
    private val playerTurnMechanicReducer: PlayerTurnMechanicReducer,
    private val tableLifecycleReducer: TableStateUpdater,
    private val dealerReducer: CardCollectionEditor,
    private val gameParamsProvider: GameParamsProvider
) {
    /**
     * The new SceneInfo records the id of the scene being left as its previous scene. Each branch
     * casts scenePayload to the one type its scene accepts.
     */
    private fun applyScene(action: SceneMechanicAction, table: Table, previousSceneId: String) = with(action) {
        val sceneInfo = SceneInfo(sceneId, previousSceneId, actId, scenePayload, actPayload)
        val players = table.players
        when (sceneId) {
            "TRADE" -> {
                val sceneData = scenePayload.let {
                    it as? TradeScene
                        ?: throw CombinationNotFoundException("Required ${TradeScene::class.simpleName}, current scene is $it")
                }
                // The deck is rebuilt from the payload's other cards and trump card, replacing
                // whatever deck the table had.
                table.copy(
                    players = players.map {
                        // getValue throws NoSuchElementException if the payload has no entry for a
                        // player, so every table player must be a key in playersCards.
                        playerSceneReducer.reduceTrade(
                            player = it,
                            playerCards = sceneData.playersCards.getValue(it.playerId),
                            turnId = sceneData.whoShuffleCardsPlayerId
                        )
                    },
                    sceneInfo = sceneInfo,
                    cardDeck = CardDeck(cards = sceneData.otherCards.toMutableList(), trumpCard = sceneData.trumpCard)
                )
            }
            "PREVIEW" -> {
                val sceneData = scenePayload.let {
                    it as? PreviewSceneData
                        ?: throw CombinationNotFoundException("Required ${PreviewSceneData::class.simpleName}, current scene is $it")
                }
                table.copy(
                    players = players.map {
                        playerSceneReducer.reducePreview(player = it, preview = sceneData)
                    },
                    sceneInfo = sceneInfo
                )
            }
            "CHOOSE_PARTNER" -> table.copy(
                sceneInfo = sceneInfo
            )
            "CALC_POINTS" -> {
                val sceneData = scenePayload.let {
                    it as? CalcPointsSceneData
                        ?: throw CombinationNotFoundException("Required ${CalcPointsSceneData::class.simpleName}, current scene is $it")
                }
                table.copy(
                    players = players.map {
                        playerSceneReducer.reduceCalcPoints(
                            player = it,
                            calcPoints = sceneData
                        )
                    },
                    sceneInfo = sceneInfo
                )
            }
            "WAITING" -> table.copy(
                sceneInfo = sceneInfo
            )
            "EARN_POINTS" -> {
                val sceneData = scenePayload.let {
                    it as? EarnPointsScene
                        ?: throw CombinationNotFoundException("Required ${EarnPointsScene::class.simpleName}, current scene is $it")
                }
                // requireCardDeck is called before any copy is made, so a table without a deck
                // fails here without partial changes.
                val cardDeck = table.requireCardDeck()
                val config = table.config
                // The cards passed to removeCards are all players' cards flattened into one list.
                // That list first goes through removeCard with the trump card when
                // shouldRemoveTrump holds for this config, and then gets the freza card added if
                // there is one. For example, 4 players with 6 cards each and a freza card give 25
                // cards, before any trump handling.
                val newDeck = cardDeck.copy(
                    cards = dealerReducer.removeCards(
                        cardDeck.cards,
                        sceneData.playersCards.map { it.value }.flatten()
                            .let { cards -> if (gameParamsProvider.shouldRemoveTrump(config)) dealerReducer.removeCard(cards, cardDeck.trumpCard) else cards }
                            .plus(listOfNotNull(sceneData.frezaCard))
                    ).toMutableList(),
                    frezaCard = sceneData.frezaCard
                )
                table.copy(
                    players = players.map {
                        // A player with no entry in combinations, or a payload with null
                        // combinations, gets an empty list. The trump suit comes from the party
                        // through requireTrump.
                        playerSceneReducer.reduceEarnPoints(
                            player = it,
                            playerCards = sceneData.playersCards.getValue(it.playerId),
                            combinations = sceneData.combinations?.get(it.playerId) ?: emptyList(),
                            config = config,
                            players = players,
                            trumpCardSuit = table.gameInfo.party.requireTrump()
                        )
                    },
                    sceneInfo = sceneInfo,
                    cardDeck = newDeck
                )
            }
            else -> throw CombinationNotFoundException("Can't support this scene $this")
        }
    }


    /**
     * Leaving a scene ends its players' ready marks (the next scene's end waits for its own); only
     * PREVIEW and CALC_POINTS have exit steps beyond that.
     */
    private fun applyPreviousScene(table: Table, previousSceneId: String): Table {
        var result = table.copy(players = table.players.map { it.copy(state = it.state.copy(ready = false)) })
        when (previousSceneId) {
            "PREVIEW" -> {
                // Leaving PREVIEW only runs playerTurnMechanicReducer on the table after its ready
                // marks are cleared.
                result = playerTurnMechanicReducer.reduce(result)
            }
            "CALC_POINTS" -> {
                result = playerTurnMechanicReducer.reduce(result)
                // With at least one game winner the table gets resetTable,
                // otherwise resetRoundTable.
                val hasNextPlayer: Boolean = result.players.filterByGameWinner().firstOrNull() != null
                if (hasNextPlayer)
                    result = tableLifecycleReducer.resetTable(result)
                else
                    result = tableLifecycleReducer.resetRoundTable(result)
            }
        }
        return result
    }


    /**
     * The current sceneData is compared to the new payload with ==. Outside WAITING, an equal
     * payload throws before any exit step or scene change runs.
     */
    fun reduce(table: Table, action: SceneMechanicAction): Table {
        val sceneId = table.sceneInfo.sceneId
        if (sceneId != "WAITING" && table.sceneInfo.sceneData == action.scenePayload) {
            throw CombinationNotFoundException("Payload was set twice")
        }
        // Exit steps for the old scene run first. applyScene therefore receives a table whose
        // ready marks are already cleared and whose reset, if any, is already done.
        val previousTable = applyPreviousScene(table, sceneId)
        return applyScene(
            action, previousTable, sceneId
        )
    }
}
