/*
 * Rebuilds server-side table models from client-side snapshots. toRequest converts the table field
 * by field: each player gets its list index and no connection, scene info is rebuilt through the
 * payload, the deck becomes stub cards and the game info is converted. Cards the client does not
 * see are filled in with the same number of stub cards.
 */
package mappers

import app.action.PlayersCardsProvider
import app.sceneinfo.ClientSceneInfo
import app.sceneinfo.SceneInfo
import app.table.ClientGameInfo
import app.table.ClientFennelioTable
import app.table.GameInfo
import app.table.FennelioTable
import cards.CardDeck
import cards.ClientCardDeck
import fennelio.game.ClientFennelioPlayer
import fennelio.game.FennelioPlayer
import game.hand.PlayerHand
import model.PlayerConnection
import scene.mapping.createStubCards
import scene.mapping.fillWithStubCards
import scene.mapping.mapFormClientData
import scene.mapping.mapSceneDataToForm

fun ClientFennelioTable.toRequest(
    payload: PlayersCardsProvider,
) = FennelioTable(
    id = this.id,
    version = this.version,
    createdAt = this.creationDate,
    config = this.config,
    players = this.players.mapIndexed { index, player ->
        player.toPlayer(index, connection = null)
    },
    sceneInfo = this.sceneInfo.toPayment(payload),
    cardsOnTable = this.cardsOnTable,
    bribes = this.bribes,
    cardDeck = this.cardDeck?.toDisplay(),
    gameInfo = this.gameInfo.toLimits()
)

/**
 * The third GameInfo argument is always null after this conversion.
 */
fun ClientGameInfo.toLimits(): GameInfo {
    return GameInfo(
        this.gameNumber,
        this.party,
        null
    )
}

/**
 * The deck's card list is rebuilt as amountOfCards stub cards, while the trump and freza cards are
 * kept as they are.
 */
fun ClientCardDeck.toDisplay(): CardDeck {
    return CardDeck(
        cards = createStubCards(amountOfCards).toMutableList(),
        trumpCard = trumpCard,
        frezaCard = frezaCard
    )
}

/**
 * previousSceneId is always null; scene and act data are rebuilt through the payload when present.
 */
fun ClientSceneInfo.toPayment(payload: PlayersCardsProvider): SceneInfo {
    return SceneInfo(
        sceneId = sceneId,
        previousSceneId = null,
        actId = actId,
        sceneData = sceneData?.mapFormClientData(payload),
        actData = actData?.mapSceneDataToForm(payload)
    )
}

/**
 * The index is passed to fillWithStubCards when the player's cards are hidden, and every player
 * gets a new PlayerHand().
 */
fun ClientFennelioPlayer.toPlayer(index: Int, connection: PlayerConnection?): FennelioPlayer {
    return FennelioPlayer(
        userInfo = this.userInfo,
        state = this.state.toConnection(connection = connection),
        // Hidden cards are replaced by the same amount of stub cards
        cards = when {
            // Real cards take priority over amountOfCards, and when both are null an
            // IllegalArgumentException is thrown.
            this.cards != null -> this.cards!!
            this.amountOfCards != null -> fillWithStubCards(this.amountOfCards!!, index)
            else -> throw IllegalArgumentException("Required value was null.")
        },
        options = this.options,
        hand = PlayerHand(),
        points = this.points
    )
}
