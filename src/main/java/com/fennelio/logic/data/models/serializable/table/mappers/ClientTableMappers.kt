/*
 * Converts the server-side table state into a per-player client view and back again. The outbound
 * path sorts players by the ClientAction's party player list. It shows a card list only to the
 * acting player and gives everyone else a card count. It also reduces the deck to its size plus
 * its trump and freza cards. The inbound path rebuilds the server models: hidden hands and the
 * deck are filled with generateStubCards of the reported count, and each hand gets a fresh
 * PlayerHand. Scene data is passed through mapToClientData and mapFromClientData.
 */
package com.fennelio.logic.data.models.serializable.table.mappers

import com.fennelio.logic.data.models.player.ClientFennelioPlayer
import com.fennelio.logic.data.models.player.FennelioPlayer
import com.fennelio.logic.data.models.player.hand.PlayerHand
import com.fennelio.logic.data.models.scenes.mappers.mapFromClientData
import com.fennelio.logic.data.models.scenes.mappers.generateStubCards
import com.fennelio.logic.data.models.scenes.mappers.mapToClientData
import com.fennelio.logic.data.models.table.ClientFennelioTable
import com.fennelio.logic.data.models.table.FennelioTable
import com.fennelio.logic.data.models.table.cards.CardDeck
import com.fennelio.logic.data.models.table.cards.ClientCardDeck
import com.fennelio.logic.data.models.table.scene.ClientSceneInfo
import com.fennelio.logic.data.models.table.scene.SceneInfo
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.player.PlayerIdContractOrderComparator

import h.b.a.i.b.j.b.ClientAction

/**
 * Players are sorted with PlayerIdContractOrderComparator, built from
 * clientAction.getAllPlayersForPartyActions, so the client sees that order rather than the stored
 * one. Each player is then mapped against the same action.
 */
@Throws(MechanicException::class)
fun FennelioTable.mapToClient(
    clientAction: ClientAction,
): ClientFennelioTable = ClientFennelioTable(
    id = id,
    creationDate = creationDate,
    config = config,
    players = players
        .sortedWith(comparator = PlayerIdContractOrderComparator(players = clientAction.getAllPlayersForPartyActions))
        .map { player -> player.mapToClient(clientAction) },
    party = party,
    sceneInfo = sceneInfo
        .mapToClient(clientAction = clientAction),
    cardsOnTable = cardsOnTable,
    bribes = bribes,
    cardDeck = cardDeck?.mapToClient(),
)

@Throws(MechanicException::class)
fun ClientFennelioTable.mapFromClient(
    playerId: String,
): FennelioTable = FennelioTable(
    id = id,
    creationDate = creationDate,
    config = config,
    players = players
        .map { player -> player.mapFromClient() },
    party = party,
    null,
    sceneInfo = sceneInfo.mapFromClient(playerId = playerId),
    cardsOnTable = cardsOnTable,
    bribes = bribes,
    cardDeck = cardDeck?.mapFromClient(),
)

fun FennelioPlayer.mapToClient(
    clientAction: ClientAction,
): ClientFennelioPlayer = ClientFennelioPlayer(
    userInfo = userInfo,
    state = state,
    options = options,
    cards = when {
        // Only the player whose id matches clientAction.playerId receives the card list; everyone
        // else gets null.
        clientAction.playerId == userInfo.playerId -> cards
        else -> null
    },
    points = points,
    amountOfCards = when {
        // This mirrors cards: the viewer gets null, while others get only the count. For example,
        // an opponent holding 5 cards maps to cards = null and amountOfCards = 5.
        clientAction.playerId == userInfo.playerId -> null
        else -> cards.size
    },
)

/**
 * When cards is null, amountOfCards must be non-null, otherwise requireNotNull throws
 * IllegalArgumentException. The hand always starts as a new PlayerHand.
 */
fun ClientFennelioPlayer.mapFromClient(): FennelioPlayer = FennelioPlayer(
    userInfo = userInfo,
    state = state,
    options = options,
    cards = cards
        ?: generateStubCards(requireNotNull(amountOfCards)),
    hand = PlayerHand(),
    points = points
)

@Throws(MechanicException::class)
fun SceneInfo.mapToClient(
    clientAction: ClientAction,
): ClientSceneInfo = ClientSceneInfo(
    sceneId = sceneId,
    actId = actId,
    sceneData = sceneData?.mapToClientData(clientAction),
    actData = actData
)

@Throws(MechanicException::class)
fun ClientSceneInfo.mapFromClient(
    playerId: String,
): SceneInfo = SceneInfo(
    sceneId = sceneId,
    actId = actId,
    sceneData = sceneData?.mapFromClientData(playerId = playerId),
    actData = actData
)

fun CardDeck.mapToClient(): ClientCardDeck = ClientCardDeck(
    amountOfCards = cards.size,
    trumpCard = trumpCard,
    frezaCard = frezaCard
)

/**
 * Only the count survives the round trip, so a deck of 12 comes back as 12 stub cards.
 */
fun ClientCardDeck.mapFromClient(): CardDeck = CardDeck(
    cards = generateStubCards(amountOfCards),
    trumpCard = trumpCard,
    frezaCard = frezaCard
)
