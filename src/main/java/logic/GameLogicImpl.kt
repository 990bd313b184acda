/*
 * Implements GameLogic by building mechanic actions from client actions and delegating the game
 * rules to injected collaborators. A card play yields a winner-combinations action only while
 * party.numberOfBribe is 0. It also yields a put-card action that names the next player unless the
 * table is full, and a bribe pickup that names the owner of the winning card. Suit choice passes
 * the turn with getNextCyclic until the last choice, and the other converters wrap the player id,
 * the scene's act data, a team split or a built chat message. The class keeps no state of its own
 * between calls, and every input arrives as an argument.
 */
package logic

import app.action.CardFromClientAction
import app.action.CombinationChoiceFromClientAction
import app.action.MessageFromClientAction
import app.action.PartnerSelectedFromClientAction
import app.action.PlayerReadyFromClientAction
import app.action.SuitChoiceFromClientAction
import app.combination.CombinationState
import app.combination.PlayerCombinations
import app.combination.applyPlayerDecision
import app.mechanics.CombinationChoiceMechanicAction
import app.mechanics.MechanicAction
import app.mechanics.MessageMechanicAction
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.PlayerReadyMechanicAction
import app.mechanics.PutCardMechanicAction
import app.mechanics.SuitChoiceMechanicAction
import app.mechanics.TeamsDataMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction
import app.party.Party
import app.scene2.CombinationActData
import app.table.FennelioTable
import app.table2.CardOnTable
import app.teams.PlayerTeams
import config.GameConfig
import fennelio.game.FennelioPlayer
import errors.CombinationNotFoundException
import app.logic.GameLogicProvider
import game.messages.MessageFactory
import logging.Logger
import model.Team
import model.findById
import model.indexOfById
import util.getNextCyclic
import table.combinations.RoundCombinationsProvider

/**
 * The collaborators come from the constructor: teamsLogicProvider splits teams,
 * combinationsInteractor builds combinations, gameLogicProvider picks the winning card and
 * messageFactory builds chat messages.
 */
class GameLogicImpl(
    private val teamsLogicProvider: PlayerTeams,
    private val combinationsInteractor: RoundCombinationsProvider,
    private val gameLogicProvider: GameLogicProvider,
    private val messageFactory: MessageFactory,
    private val logger: Logger
) : GameLogic {

    override fun applyAction(
        action: CardFromClientAction,
        party: Party,
        cardsOnTheTable: List<CardOnTable>,
        players: List<FennelioPlayer>,
        config: GameConfig
    ): WinnerCombinationsMechanicAction? {
        // A numberOfBribe of 0 means no bribe has been taken yet in the party, and any later card
        // play returns null without checking combinations.
        return if (party.numberOfBribe == 0) {
            // At the first turn, we check the combinations
            val initialCombinations: List<PlayerCombinations> =
                combinationsInteractor.createVerifyingCombinations(players)

            // The acting player's declared combinations are added only when the action carries
            // some, and each one first goes through applyPlayerDecision in the VERIFYING state
            // with null as its last argument.
            val playerCombinations: PlayerCombinations? = action.combinations?.let { combinations ->
                combinationsInteractor.createPlayerCombinations(
                    state = CombinationState.VERIFYING,
                    playerId = action.playerId,
                    combinations = combinations.map {
                        it.applyPlayerDecision(
                            playerId = action.playerId,
                            state = CombinationState.VERIFYING,
                            config = config,
                            players = players,
                            null
                        )
                    }
                )
            }

            // The verifying combinations of all players and those of the acting player are passed
            // in together, and an empty result is turned into null.
            val winnerCombinations = combinationsInteractor.createWinnerCombinations(
                playersCombinations = initialCombinations + listOfNotNull(playerCombinations),
                players = players,
                config = config,
                party = party
            ).ifEmpty { null }

            // For example, when there are no winners, winnerCombinations is null and the whole
            // function returns null.
            winnerCombinations?.let {
                WinnerCombinationsMechanicAction(winnerCombinations)
            }
        } else {
            null
        }
    }

    /**
     * Builds the put-card action, passing through the played card and its combinations from the
     * client action.
     */
    override fun createTurnState(
        action: CardFromClientAction,
        cardsOnTheTable: List<CardOnTable>,
        players: List<FennelioPlayer>,
        config: GameConfig
    ): PutCardMechanicAction {
        // The table is full when it holds one card per player, e.g. 4 cards with 4 players, and
        // then nextTurnPlayerIds is empty.
        val isTableFull = cardsOnTheTable.size == config.playersMode.playerCount

        // The next player comes from getNextCyclic applied to the actor's index in players, and it
        // is left out once the table is full.
        return PutCardMechanicAction(
            currentTurnPlayerId = action.playerId,
            nextTurnPlayerIds = if (isTableFull) emptyList() else listOf(getNextCyclic(players, players.indexOfById(action.playerId)).playerId),
            card = action.card,
            combinations = action.combinations
        )

    }

    override fun advanceParty(
        action: CardFromClientAction,
        party: Party,
        cardsOnTheTable: List<CardOnTable>,
        players: List<FennelioPlayer>,
        config: GameConfig
    ): PickUpBribeMechanicAction {
        // party.requireTrump() supplies the trump card, and gameLogicProvider picks the winning
        // card from the table cards and that trump.
        val trumpCard = party.requireTrump()
        val bribeWinner = gameLogicProvider.winningCard(cardsOnTheTable, trumpCard)

        // numberOfBribe is one past the bribes counted so far, e.g. 3 gives 4.
        return PickUpBribeMechanicAction(
            whoGotBribePlayerId = bribeWinner.playerId,
            numberOfBribe = party.numberOfBribe + 1
        )
    }

    override fun createRoundState(
        action: SuitChoiceFromClientAction,
        players: List<FennelioPlayer>,
        config: GameConfig
    ): SuitChoiceMechanicAction {
        // findById looks up the acting player, whose options decide whether this suit choice ends
        // the round of choices.
        val player = players.findById(action.playerId)
        val isFirstCirclePassed = player.options.isFirstCirclePassed()
        // The choice is the last one only when the first circle is passed and isShuffleCards is set.
        val isLastChoice = isFirstCirclePassed && player.options.isShuffleCards
        // Unless this is the last choice, the next chooser comes from getNextCyclic. On the last
        // choice nextPlayer is null, and listOfNotNull later turns it into an empty list.
        val nextPlayer = if (!isLastChoice) {
            getNextCyclic(players, players.indexOfById(player.playerId)).playerId
        } else {
            null
        }

        // The freza card may only be kept in a game with liberties
        val keepFrezaCard = if (isLastChoice && action.suit == null) {
            // On the last choice, a null suit asks to keep the freza card. It is granted only when
            // playWithoutLiabilities is true; otherwise a warning is logged and false is used.
            if (!config.rules.playWithoutLiabilities) {
                logger.warn(message = "It should be a game without liberties")
                false
            } else {
                true
            }
        } else {
            false
        }

        // The arguments are passed by position: the acting player, the list of next choosers
        // (empty on the last choice), the chosen suit and the keep-freza flag.
        return SuitChoiceMechanicAction(
            action.playerId, listOfNotNull(nextPlayer), action.suit, keepFrezaCard
        )
    }

    override fun createOpenAction(action: PlayerReadyFromClientAction): MechanicAction {
        return PlayerReadyMechanicAction(currentTurnPlayerId = action.playerId)
    }

    override fun createTableAction(
        action: CombinationChoiceFromClientAction,
        table: FennelioTable
    ): MechanicAction {
        // A combination choice requires the current act to be CombinationActData, and its stored
        // combinations are returned with the player's acceptance as isAnnounced. Any other act
        // data, null included, throws CombinationNotFoundException.
        val actData = table.sceneInfo.actData
        if (actData is CombinationActData) {
            return CombinationChoiceMechanicAction(
                currentTurnPlayerId = action.playerId,
                isAnnounced = action.isAccepted,
                combinations = actData.combinations
            )
        } else throw CombinationNotFoundException("Required ${CombinationActData::class.simpleName}, current act is $actData")
    }

    override fun createShowAction(
        action: PartnerSelectedFromClientAction,
        players: List<FennelioPlayer>
    ): MechanicAction {
        // splitByPartner returns a pair that is destructured into two groups, and each Team keeps
        // only the player ids.
        val (teamA, teamB) = teamsLogicProvider.splitByPartner(action.partnerId, players)

        return TeamsDataMechanicAction(
            Team(teamA.map { it.playerId }),
            Team(teamB.map { it.playerId })
        )
    }

    override fun createMessageAction(
        action: MessageFromClientAction,
        players: List<FennelioPlayer>
    ): MechanicAction? {
        // The fields are checked in the order message, phraseTag, stickerUrl, and the first
        // non-null one wins. For example, an action with both text and a sticker produces only a
        // text message.
        return when {
            action.message != null -> {
                MessageMechanicAction(
                    messageFactory.createTextMessage(
                        message = action.message,
                        userInfo = players.findById(action.playerId).userInfo
                    )
                )
            }

            action.phraseTag != null -> {
                MessageMechanicAction(
                    messageFactory.createPhraseMessage(
                        phrase = action.phraseTag,
                        userInfo = players.findById(action.playerId).userInfo
                    )
                )
            }

            action.stickerUrl != null -> {
                MessageMechanicAction(
                    messageFactory.createUrlMessage(
                        url = action.stickerUrl,
                        userInfo = players.findById(action.playerId).userInfo
                    )
                )
            }

            else -> {
                // An action with none of the three fields set is logged and yields null.
                logger.warn(
                    message = "GameMechanicLogicInteractorImpl.onMessage: Can't support this message $action"
                )
                null
            }
        }
    }
}
