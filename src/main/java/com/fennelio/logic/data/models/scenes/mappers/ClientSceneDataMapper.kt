/*
 * Converts scene data between the server form, which holds every player's hand, and the per-player
 * client form, which keeps the viewer's own cards and only counts for the rest. Going to the
 * client, hands are narrowed by clientAction.playerFilter, and preview and points lists are
 * re-sorted. Coming back, hidden hands and the remaining cards are refilled with stub cards, so
 * their real contents are not recovered.
 */
package com.fennelio.logic.data.models.scenes.mappers

import com.fennelio.logic.data.models.scenes.CalcPointsScene
import com.fennelio.logic.data.models.scenes.ChoosePartnerScene
import com.fennelio.logic.data.models.scenes.ClientSceneData
import com.fennelio.logic.data.models.scenes.EarnPointsClientScene
import com.fennelio.logic.data.models.scenes.EarnPointsScene
import com.fennelio.logic.data.models.scenes.PreviewScene
import com.fennelio.logic.data.models.scenes.SceneData
import com.fennelio.logic.data.models.scenes.TableClientScene
import com.fennelio.logic.data.models.scenes.TableScene
import com.fennelio.logic.data.models.scenes.TradeClientScene
import com.fennelio.logic.data.models.scenes.TradeScene
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.player.PlayerIdContractOrderComparator
import com.zenvevan.data.models.table.cards.GameCard

import h.b.a.i.b.j.b.r

// Placeholder cards standing in for cards the client can't see
private fun generateStubCards(count: Int): List<GameCard> {
    val list = ArrayList<GameCard>()
    // A count of zero or below gives an empty list, because 0 until count is then an empty range.
    for (i in 0 until count) {
        list.add(GameCard.Factory.createStub())
    }
    return list
}

/**
 * Preview and points scenes return as received, so any ordering applied in mapToClientData is kept
 * and not undone.
 */
fun ClientSceneData.mapFromClientData(playerId: String): SceneData =
    when (this) {
        // don't need to map this types of data, just take as is
        is ChoosePartnerScene,
        is PreviewScene,
        is CalcPointsScene,
        -> this
        is TradeClientScene -> mapFromClientData(playerId)
        is EarnPointsClientScene -> mapFromClientData(playerId)
        else -> throw MechanicException("Can't map this scene data in SceneData.mapFormClientData, $this")
    }

fun SceneData.mapToClientData(clientAction: r): ClientSceneData =
    when (this) {
        // don't need to map this types of data, just take as is
        is ChoosePartnerScene -> this
        is PreviewScene -> this.mapToClientData(clientAction)
        is TradeScene -> this.mapToClientData(clientAction)
        is EarnPointsScene -> this.mapToClientData(clientAction)
        is CalcPointsScene -> this.mapToClientData(clientAction)
        else -> throw MechanicException("Can't map this scene data in SceneData.mapToClientData, $this")
    }

/**
 * Drops the viewer's own entry and keeps only hand sizes, e.g. {"a": 3 cards, "b": 5 cards} with
 * playerId "a" gives {"b": 5}.
 */
private fun TableScene.mapToClientCards(playerId: String): Map<String, Int> =
    playersCards
        .filter { it.key != playerId }
        .map { it.key to it.value.size }
        .toMap()

/**
 * Reverses the map above: own cards [x, y] for "a" with counts {"b": 5} give {"a": [x, y], "b":
 * five stubs}; toMap keeps the last pair if a key repeats.
 */
private fun TableClientScene.mapToClientCards(playerId: String): Map<String, List<GameCard>> =
    (listOf(playerId to playerCards) +
            otherPlayersCardsCount
                .map { it.key to generateStubCards(it.value) })
        .toMap()

/**
 * Only the size of otherCards reaches the client, so here it comes back as a list of stubs of that
 * length.
 */
private fun TradeClientScene.mapFromClientData(playerId: String): TradeScene =
    TradeScene(
        playersCards = this.mapToClientCards(playerId),
        trumpCard = trumpCard,
        otherCards = generateStubCards(otherCardsCount),
        whoShuffleCardsPlayerId = whoShuffleCardsPlayerId,
    )

/**
 * Only the order of cardForLot changes, using a comparator built from clientAction.a().
 */
private fun PreviewScene.mapToClientData(clientAction: r): PreviewScene =
    copy(
        cardForLot = cardForLot.sortedWith(PlayerIdContractOrderComparator(clientAction.a()))
    )

/**
 * getValue throws NoSuchElementException unless playerFilter is a key of playersCards.
 */
private fun TradeScene.mapToClientData(clientAction: r): TradeClientScene =
    TradeClientScene(
        playerCards = playersCards.getValue(clientAction.playerFilter),
        otherPlayersCardsCount = mapToClientCards(clientAction.playerFilter),
        trumpCard = trumpCard,
        otherCardsCount = otherCards.size,
        whoShuffleCardsPlayerId = whoShuffleCardsPlayerId,
    )

private fun EarnPointsClientScene.mapFromClientData(playerId: String): EarnPointsScene =
    EarnPointsScene(
        playersCards = this.mapToClientCards(playerId),
        combinations = combinations?.let { mapOf(playerId to it) },
        frezaCard = frezaCard,
        whoPutCardFirstPlayerId = whoPutCardFirstPlayerId,
    )

/**
 * As with the hand, a non-null combinations map must contain playerFilter, or getValue throws.
 */
private fun EarnPointsScene.mapToClientData(clientAction: r): EarnPointsClientScene =
    EarnPointsClientScene(
        playerCards = playersCards.getValue(clientAction.playerFilter),
        otherPlayersCardsCount = mapToClientCards(clientAction.playerFilter),
        combinations = combinations?.getValue(clientAction.playerFilter),
        frezaCard = frezaCard,
        whoPutCardFirstPlayerId = whoPutCardFirstPlayerId,
    )

private fun CalcPointsScene.mapToClientData(clientAction: r): CalcPointsScene =
    copy(
        points = points
            .map {
                // Each entry's playersPoints and the outer points list are sorted by comparators
                // built from the same clientAction.a(), so both levels follow one player order.
                it.copy(
                    playersPoints = it.playersPoints.sortedWith(PlayerIdContractOrderComparator(clientAction.a()))
                )
            }
            .sortedWith(PlayerIdContractOrderComparator(clientAction.a())),
    )
