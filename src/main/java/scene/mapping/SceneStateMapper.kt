/*
 * Maps scene data in both directions between the full scene view and a per-player client view.
 * mapToClientData keeps only the requesting player's own cards and reduces the other hands to
 * counts; it also reorders turn ids, points and lot cards by the payload's player order.
 * mapFormClientData goes the other way, rebuilding full scenes from client data. Hidden hands and
 * the remaining deck come back as stub cards. Stubs for each other player are created with
 * reference to an existing stub from the matching player row in the provider's current cards.
 */
package scene.mapping

import app.action.PlayersCardsProvider
import app.payload.UserAction.UserActionPayload
import app.scene2.CalcPointsSceneData
import app.scene2.ChoosePartnerSceneData
import app.scene2.EarnPointsClientScene
import app.scene2.EarnPointsScene
import app.scene2.OtherPlayersCards
import app.scene2.PlayersCards
import app.scene2.PlayersSceneData
import app.scene2.PreviewSceneData
import app.scene2.SceneData
import app.scene2.TradeClientScene
import app.scene2.TradeScene
import cards2.GameCard
import cards2.ValueComparator
import errors.CombinationNotFoundException
import model.PlayerIndex
import model.PlayerOrderComparator
import model.StringOrderComparator

/**
 * Function object returning an entry's card list; groupCardsByPlayer uses it to turn a matched
 * provider entry into its cards.
 */
private object EntryValueGetter : (Map.Entry<PlayerIndex, List<GameCard>>) -> List<GameCard> {
    override fun invoke(it: Map.Entry<PlayerIndex, List<GameCard>>) = it.value
}

/**
 * Builds count stubs at positions 0 to count-1, all on player index 0; a count of 0 or below
 * yields an empty list.
 */
fun createStubCards(count: Int): List<GameCard> {
    return (0 until count).map {
        GameCard.GameCardFactory.createStub(
                position = it,
                playerIndex = 0
        )
    }
}

// Pads the included cards with stub cards up to the requested count
internal fun fillWithStubCards(
        count: Int,
        playerIndex: Int,
        previousStubCardWithMaxIndex: GameCard? = null,
        includeCards: List<GameCard> = emptyList(),
        reverse: Boolean = false
): List<GameCard> {
    val finalSetUpdated = includeCards.toMutableList()
    // When includeCards already has count or more cards, this is zero or negative, so the range is
    // empty and a copy of includeCards is returned without trimming. For example, count 5 with 2
    // included cards adds 3 stubs.
    val notCardsCount = count - includeCards.size

    (0 until notCardsCount).forEach {
        // Stub positions restart at 0 regardless of how many cards were included, and each stub
        // receives the same previous card and reverse flag.
        finalSetUpdated.add(
                GameCard.GameCardFactory.createStub(it, playerIndex, previousStubCardWithMaxIndex, reverse)
        )
    }
    return finalSetUpdated
}

private fun mapPlayerData(
        sceneData: EarnPointsClientScene,
        payload: PlayersCardsProvider
): EarnPointsScene {
    val playersCardsMap = groupCardsByPlayer(sceneData, payload)
    // Only the requesting player's combinations are known from client data, so the map holds at
    // most that one entry.
    val combinationsById = sceneData.combinations?.let {
        return@let mapOf(payload.playerId to it)
    }

    return EarnPointsScene(
            playersCards = playersCardsMap,
            combinations = combinationsById,
            frezaCard = sceneData.frezaCard,
            whoPutCardFirstPlayerId = sceneData.whoPutCardFirstPlayerId
    )
}

fun PlayersSceneData.mapFormClientData(
        payload: PlayersCardsProvider
): SceneData {

    // Both client scene types that hide cards are rebuilt with stubs; the other three already
    // carry complete data and are returned as they are.
    return when (this) {
        is EarnPointsClientScene -> mapPlayerData(this, payload)
        is TradeClientScene -> mapStubRound(this, payload)
        is CalcPointsSceneData,
        is PreviewSceneData,
        is ChoosePartnerSceneData -> this
        else -> throw CombinationNotFoundException(
                "Can't map this scene data in SceneData.mapFormClientData, $this")
    }
}

private fun mapStubRound(
        sceneData: TradeClientScene,
        payload: PlayersCardsProvider
): TradeScene {
    val playersCardsMap = groupCardsByPlayer(sceneData, payload)
    // The client only knows how many deck cards remain, so the deck is restored as that many stubs
    // on player index 0.
    val stubCards = createStubCards(sceneData.otherCardsCount)

    return TradeScene(
            playersCards = playersCardsMap,
            trumpCard = sceneData.trumpCard,
            otherCards = stubCards,
            whoShuffleCardsPlayerId = sceneData.whoShuffleCardsPlayerId
    )
}

private fun groupCardsByPlayer(
        sceneData: OtherPlayersCards,
        payload: PlayersCardsProvider
): Map<String, List<GameCard>> {

    // The requesting player's own cards are taken from the client data as they are.
    val playerCards = payload.playerId to sceneData.playerCards

    // прочие карты
    val playersCardsMap = payload.playersCards()
    // Row index is the entry's position in otherPlayersCardsCount plus one. For example, the
    // second entry is matched to the provider entry whose PlayerIndex.index is 2.
    val cardsPerPlayer = sceneData.otherPlayersCardsCount.entries.mapIndexed { index, e ->
        fun cardsPerPlayer(): List<GameCard> {
            val rowIndex = index + 1

            // Takes the first provider entry for this row, keeps only its stub cards and sorts
            // them with ValueComparator. The first of those, or null if the row or its stubs are
            // missing, is passed on as the reference stub.
            return playersCardsMap.entries
                    .asSequence()
                    .filter { it.key.index == rowIndex }
                    .map(EntryValueGetter)
                    .firstOrNull()
                    ?.filter { it.isStub }
                    ?.sortedWith(ValueComparator)
                    ?.firstOrNull().let {
                        // No real cards are included, so e.value stubs are created for this row.
                        fillWithStubCards(
                                count = e.value,
                                playerIndex = rowIndex,
                                previousStubCardWithMaxIndex = it
                        )
                    }
        }

        e.key to cardsPerPlayer()
    }

    // The own entry is listed first, and toMap keeps the last value for a duplicate key. If any
    // other-player key equals payload.playerId, its stubs replace the player's own cards.
    return (listOf(playerCards) + cardsPerPlayer).toMap()
}

private fun countCardsPerPlayer(
    cards: PlayersCards,
    payload: UserActionPayload
): Map<String, Int> {
    // Every hand except the requester's becomes a count. For example, hands of sizes 5, 4 and 6
    // with the requester holding the 5 yield two entries, 4 and 6.
    return cards.playersCards
            .filter { it.key != payload.playerId }
            .map {
                it.key to it.value.size
            }.toMap()
}

private fun applyPayloadToScene(
        sceneData: CalcPointsSceneData,
        payload: UserActionPayload
): CalcPointsSceneData {

    // Turn ids and points are both ordered by payload.playersOrder(). Points are sorted at two
    // levels: each entry's playersPoints, and then the list of entries itself.
    val playerOrder = sceneData.playerTurnIds.sortedWith(
            StringOrderComparator(payload.playersOrder())
    )
    return sceneData.copy(
            playerTurnIds = playerOrder,
            points = sceneData.points
                    .asSequence()
                    .map {
                        it.copy(
                                playersPoints = it.playersPoints.sortedWith(
                                        PlayerOrderComparator(payload.playersOrder())
                                )
                        )
                    }.sortedWith(
                            PlayerOrderComparator(payload.playersOrder())
                    ).toList()
    )
}

private fun applyPayloadToState(
        sceneData: ChoosePartnerSceneData,
        payload: UserActionPayload
): ChoosePartnerSceneData {

    // Only the turn order changes here; every other field is copied unchanged.
    return sceneData.copy(
            playerTurnIds = sceneData.playerTurnIds.sortedWith(
                    StringOrderComparator(payload.playersOrder()))
    )
}

fun SceneData.mapToClientData(payload: UserActionPayload): PlayersSceneData {

    // EarnPoints and Trade scenes hide other players' cards; the remaining types keep their
    // content and are only reordered.
    return when (this) {
        is EarnPointsScene -> mapToClientPlayer(this, payload)
        is TradeScene -> mapToClientRoundState(this, payload)
        is PreviewSceneData -> mapToClientRound(this, payload)
        is ChoosePartnerSceneData -> applyPayloadToState(this, payload)
        is CalcPointsSceneData -> applyPayloadToScene(this, payload)
        else -> throw CombinationNotFoundException(
                "Can't map this scene data in SceneData.mapToClientData, $this")
    }
}

private fun mapToClientPlayer(
        sceneData: EarnPointsScene,
        payload: UserActionPayload
): EarnPointsClientScene {

    return EarnPointsClientScene(
            playerCards = sceneData.playersCards.getValue(payload.playerId),
            otherPlayersCardsCount = countCardsPerPlayer(sceneData, payload),
            combinations = sceneData.combinations?.get(payload.playerId),
            frezaCard = sceneData.frezaCard,
            whoPutCardFirstPlayerId = sceneData.whoPutCardFirstPlayerId
    )
}

private fun mapToClientRound(
        sceneData: PreviewSceneData,
        payload: UserActionPayload
): PreviewSceneData {

    // Both the turn ids and the lot cards are sorted into the payload's player order.
    return sceneData.copy(
            playerTurnIds = sceneData.playerTurnIds.sortedWith(
                    StringOrderComparator(payload.playersOrder())
            ),
            cardForLot = sceneData.cardForLot.sortedWith(
                    PlayerOrderComparator(payload.playersOrder())
            )
    )
}

private fun mapToClientRoundState(
        sceneData: TradeScene,
        payload: UserActionPayload
): TradeClientScene {

    return TradeClientScene(
            playerCards = sceneData.playersCards.getValue(payload.playerId),
            otherPlayersCardsCount = countCardsPerPlayer(sceneData, payload),
            trumpCard = sceneData.trumpCard,
            otherCardsCount = sceneData.otherCards.size,
            whoShuffleCardsPlayerId = sceneData.whoShuffleCardsPlayerId
    )
}
