/*
 * Maps a mechanic action, together with the current players and party, to the next
 * PlayerTurnModel, which holds a tag plus the player or players whose turn it is, or to null when
 * no turn follows. resolveAction dispatches on the action's concrete type to one resolver per
 * kind. Scene starts for TRADE and EARN_POINTS are rewrapped as SceneActMechanicAction and sent
 * through resolveTradeOrEarn, so both entry points share one scene and act table. Every tag string
 * comes from the injected TurnTagProvider. resolveTag works apart from this table and rebuilds a
 * turn from the tag a player already holds.
 */
package app.turn

import redux.Action
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.PlayerIdsMechanicAction
import app.mechanics.PutCardMechanicAction
import app.mechanics.SceneActMechanicAction
import app.mechanics.SceneMechanicAction
import app.mechanics.SuitChoiceMechanicAction
import app.party.Party
import app.scene2.CalcPointsSceneData
import app.scene2.ChoosePartnerSceneData
import app.scene2.CombinationActData
import app.scene2.PlayersTurnActData
import app.scene2.PreviewSceneData
import fennelio.game.FennelioPlayer
import fennelio.game.PlayerTurnModel
import errors.CombinationNotFoundException
import logging.Logger
import model.findById

/**
 * Выбирает следующий шаг для машины получается состояние + экшен, возвращает событие. Ничего не модифицирует.
 */
class DefaultActionResolver(
    val playerTurnTagProvider: TurnTagProvider,
    val logger: Logger,
) : ActionResolver {

    /**
     * The turn is rebuilt from the tag already stored in the player's state, not derived from the
     * action; the action only appears in the warning text.
     */
    override fun resolveTag(
        player: FennelioPlayer,
        action: Action,
    ): PlayerTurnModel {

        // A null or empty tag is logged but not rejected, so the caller still gets a
        // PlayerTurnModel carrying whatever tagOrEmpty yields.
        if (player.state.tag.isNullOrEmpty()) {
            logger.warn(message = "TAG is null, action: $action, playerId: ${player.playerId}")
        }

        return PlayerTurnModel(
            tag = player.state.tagOrEmpty,
            playerId = player.playerId,
        )
    }

    override fun resolveAction(
        action: PlayerIdsMechanicAction,
        players: List<FennelioPlayer>,
        party: Party,
    ): PlayerTurnModel? {
        // Each branch handles one action class, for example SuitChoiceMechanicAction goes to
        // resolvePlayerTurn and PutCardMechanicAction to resolvePartner; any other subtype yields
        // null, meaning no next turn.
        return when (action) {
            is SceneMechanicAction -> resolveSceneStart(action, players, party)
            is SceneActMechanicAction -> resolveTradeOrEarn(action, players, party)
            is SuitChoiceMechanicAction -> resolvePlayerTurn(action, players)
            is PutCardMechanicAction -> resolvePartner(action, players, party)
            is PickUpBribeMechanicAction -> resolveBribe(action, players)
            else -> null
        }
    }

    /**
     * The bribe number in the tag comes from the action itself; for example numberOfBribe 3 gives
     * "EARN_POINTS/3" for the player named by whoGotBribePlayerId.
     */
    fun resolveBribe(
        action: PickUpBribeMechanicAction,
        players: List<FennelioPlayer>,
    ): PlayerTurnModel? {
        val playerWithBribe = players.findById(action.whoGotBribePlayerId)

        // The winner leads the next bribe; no turn is produced once he has no card left (the
        // party's last bribe).
        return if (playerWithBribe.cards.isNotEmpty()) {
            PlayerTurnModel(
                tag = playerTurnTagProvider.earnPointsTag(action.numberOfBribe),
                playerId = action.whoGotBribePlayerId,
            )
        } else {
            null
        }
    }

    /**
     * Only the first id in nextTurnPlayerIds receives the turn, and an empty list gives null; the
     * bribe number is read from party, not from the action as resolveBribe does.
     */
    fun resolvePartner(
        action: PutCardMechanicAction,
        players: List<FennelioPlayer>,
        party: Party,
    ): PlayerTurnModel? {

        var playerTurnModel: PlayerTurnModel? = null

        if (action.nextTurnPlayerIds.isNotEmpty()) {

            // Any further ids in nextTurnPlayerIds are ignored here.
            val someoneWithBribe = players.findById(action.nextTurnPlayerIds.first())

            playerTurnModel = PlayerTurnModel(
                tag = playerTurnTagProvider.earnPointsTag(party.numberOfBribe),
                playerId = someoneWithBribe.playerId,
            )
        }

        return playerTurnModel
    }

    /**
     * A two-level table keyed by sceneId and then actId: COMBINATION gives a combination tag in
     * both scenes, PLAYER_TURN gives a trade tag in TRADE and an earn-points tag in EARN_POINTS.
     * An unknown scene or act throws IllegalStateException, and a payload of the wrong type throws
     * CombinationNotFoundException.
     */
    fun resolveTradeOrEarn(
        action: SceneActMechanicAction,
        players: List<FennelioPlayer>,
        party: Party,
    ): PlayerTurnModel? {

        // Stays null only when a COMBINATION payload lists no players; every other path assigns it
        // or throws.
        var playerTurnModel: PlayerTurnModel? = null

        val sceneId = action.sceneId
        val actId = action.actId

        when (sceneId) {
            "TRADE" -> {

                when (actId) {

                    "COMBINATION" -> {
                        val data = action.actPayload
                        if (data is CombinationActData) {

                            // An empty playerTurnIds list under COMBINATION is not an error: the
                            // method returns null and no turn follows.
                            if (data.playerTurnIds.isNotEmpty()) {

                                // All listed players share this one turn; for a first combination
                                // type T the tag is "TRADE/COMBINATION/T".
                                playerTurnModel = PlayerTurnModel(
                                    tag = playerTurnTagProvider.combinationTag(
                                        sceneId = "TRADE",
                                        data.firstCombinationType,
                                    ),
                                    playerIds = data.playerTurnIds,
                                )
                            }

                        } else {
                            throw CombinationNotFoundException("Required ${CombinationActData::class.simpleName}, current act is $data")
                        }
                    }

                    "PLAYER_TURN" -> {

                        val data = action.actPayload
                        if (data is PlayersTurnActData) {

                            // The tag depends only on the first listed player's playerNumber, for
                            // example 2 gives "TRADE/2", yet the turn goes to every id in
                            // playerTurnIds; first() throws NoSuchElementException on an empty
                            // list.
                            val playerWithBribe = players.findById(data.playerTurnIds.first())

                            playerTurnModel = PlayerTurnModel(
                                tag = playerTurnTagProvider.tradeTag(
                                    playerWithBribe,
                                ),
                                playerIds = data.playerTurnIds,
                            )
                        } else {
                            throw CombinationNotFoundException("Required ${PlayersTurnActData::class.simpleName}, current act is $data")
                        }
                    }

                    else -> throw IllegalStateException("Can't support this scene action $action")
                }
            }

            "EARN_POINTS" -> {
                when (actId) {

                    "COMBINATION" -> {
                        val data = action.actPayload
                        if (data is CombinationActData) {

                            // Mirrors the TRADE branch and differs only in the scene written into
                            // the tag, for example "EARN_POINTS/COMBINATION/T".
                            if (data.playerTurnIds.isNotEmpty()) {

                                playerTurnModel = PlayerTurnModel(
                                    tag = playerTurnTagProvider.combinationTag(
                                        sceneId = "EARN_POINTS",
                                        data.firstCombinationType,
                                    ),
                                    playerIds = data.playerTurnIds,
                                )
                            }

                        } else {
                            throw CombinationNotFoundException("Required ${CombinationActData::class.simpleName}, current act is $data")
                        }
                    }

                    "PLAYER_TURN" -> {

                        val data = action.actPayload
                        if (data is PlayersTurnActData) {

                            // Unlike TRADE, this tag depends on no player, only on the party's
                            // current bribe number, so the ids are not looked up and an empty list
                            // passes through unchecked.
                            playerTurnModel = PlayerTurnModel(
                                tag = playerTurnTagProvider.earnPointsTag(party.numberOfBribe),
                                playerIds = data.playerTurnIds,
                            )
                        } else {
                            throw CombinationNotFoundException("Required ${PlayersTurnActData::class.simpleName}, current act is $data")
                        }
                    }

                    else -> throw IllegalStateException("Can't support this scene action $action")
                }
            }

            else -> throw IllegalStateException("Can't support this scene $action")
        }

        return playerTurnModel
    }

    /**
     * Single-payload scenes (CHOOSE_PARTNER, PREVIEW, CALC_POINTS) map straight to a fixed tag for
     * the payload's playerTurnIds, and TRADE and EARN_POINTS defer to their current act. An
     * unknown sceneId returns null here instead of throwing as resolveTradeOrEarn does.
     */
    fun resolveSceneStart(
        action: SceneMechanicAction,
        players: List<FennelioPlayer>,
        party: Party,
    ): PlayerTurnModel? {

        // Declared without an initializer, so Kotlin requires every when branch to assign it
        // exactly once before the return.
        val playerTurnModel: PlayerTurnModel?
        val sceneId = action.sceneId

        when (sceneId) {
            "CHOOSE_PARTNER" -> {

                val data = action.scenePayload
                // A payload that does not match the scene throws CombinationNotFoundException
                // rather than falling back to null.
                if (data is ChoosePartnerSceneData) {

                    playerTurnModel = PlayerTurnModel(
                        tag = playerTurnTagProvider.choosePartnerTag(),
                        playerIds = data.playerTurnIds,
                    )
                } else {
                    throw CombinationNotFoundException("Required ${ChoosePartnerSceneData::class.simpleName}, current scene is $data")
                }
            }

            "PREVIEW" -> {

                val data = action.scenePayload
                if (data is PreviewSceneData) {

                    playerTurnModel = PlayerTurnModel(
                        tag = playerTurnTagProvider.previewTag(),
                        playerIds = data.playerTurnIds,
                    )
                } else {
                    throw CombinationNotFoundException("Required ${PreviewSceneData::class.simpleName}, current scene is $data")
                }
            }

            "CALC_POINTS" -> {

                val data = action.scenePayload
                if (data is CalcPointsSceneData) {

                    playerTurnModel = PlayerTurnModel(
                        tag = playerTurnTagProvider.calcPointsTag(),
                        playerIds = data.playerTurnIds,
                    )
                } else {
                    throw CombinationNotFoundException("Required ${CalcPointsSceneData::class.simpleName}, current scene is $data")
                }
            }

            // Scenes driven by acts are resolved as a scene act action
            "TRADE",
            "EARN_POINTS",
            -> {

                // requireNotNull throws IllegalArgumentException when the scene action has no
                // actId, so starting TRADE or EARN_POINTS needs its first act already set.
                val data = SceneActMechanicAction(
                    sceneId,
                    requireNotNull(action.actId),
                    action.actPayload,
                )

                // In this path the type checks apply to actPayload; scenePayload is not read.
                playerTurnModel = resolveTradeOrEarn(data, players, party)
            }

            else -> playerTurnModel = null
        }

        return playerTurnModel
    }

    /**
     * A turn is produced only while suit is still null and at least one player is queued; the
     * first queued player then gets a trade tag built from their playerNumber. A chosen suit or an
     * empty queue yields null.
     */
    fun resolvePlayerTurn(
        action: SuitChoiceMechanicAction,
        players: List<FennelioPlayer>,
    ): PlayerTurnModel? {
        return if (action.suit == null && action.nextTurnPlayerIds.isNotEmpty()) {

            val player = players.findById(action.nextTurnPlayerIds.first())

            PlayerTurnModel(
                tag = playerTurnTagProvider.tradeTag(
                    player,
                ),
                playerId = player.playerId,
            )
        } else {
            null
        }
    }
}
