/*
 * Shared builders for the engine tests. card builds a card from a suit and rank through the game's
 * card factory. config builds a belot GameConfig for a player mode. players builds p1 to pN, all
 * idle, with p1 as creator and shuffler. table puts four such players at a table playing party 1
 * with the given trump and cards on the table.
 */
package engine

import app.party.Party
import app.table.FennelioTable
import app.table.GameInfo
import app.table2.CardOnTable
import cards2.GameCard
import cards2.GameCard.Rank
import cards2.Suit
import config.GameConfig
import config.GameOptions
import config.PlayersMode
import config.PointsMode
import fennelio.game.FennelioPlayer
import model.GameUserInfo
import model.PlayerState
import rules.Rules
import rules.RulesSetType

/** Builders for the engine tests: a belot config, four players (p1 shuffles), a table. */
fun card(suit: Suit, rank: Rank): GameCard = GameCard.GameCardFactory.fromSuitRank(suit, rank)

fun config(mode: PlayersMode = PlayersMode.FOUR_PLAYERS) =
    GameConfig(Rules.belot(), RulesSetType.belot, GameOptions(), mode, PointsMode.SMALL, 0, false)

/**
 * Seat indices start at 0: p1 sits at 0 and p4 at 3.
 */
fun players(count: Int = 4): List<FennelioPlayer> = (1..count).map {
    FennelioPlayer.create(
        GameUserInfo("p$it", "P$it"), it - 1, isGameCreator = it == 1, isShuffleCards = it == 1,
        state = PlayerState.createIdle(null),
    )
}

/**
 * Cards on the table take their index from their place in the list, with the player id paired to
 * each card.
 */
fun table(trump: Suit, onTable: List<Pair<String, GameCard>>, mode: PlayersMode = PlayersMode.FOUR_PLAYERS) =
    FennelioTable.create("t1", "1", config(mode), players()).copy(
        gameInfo = GameInfo(1, Party(1, 0, trump), null),
        cardsOnTable = onTable.mapIndexed { i, (id, c) -> CardOnTable(id, i, c) },
    )
