/*
 * Maps game-engine state into player-screen view models: players, their timers, round info, the
 * last bribe and per-cell score results. The score mapper filters each player's combinations by
 * type and state. It chains the matches into PointsSource values with combineClauses, then asks
 * collectStatusFlags for the cell's badges. Table card positions come from each owner's index in
 * the supplied players list.
 */
package app.player.view

import app.combination.CombinationDetails
import app.combination.CombinationState
import app.combination.filterByType
import app.combination.allDefaultTypes
import app.combination.finesTypes
import app.combination.withLastBribeBonus
import app.combination.toSnapshot
import app.config.PointItem
import app.party.Party
import app.round.GameInfoState
import app.round.LastBribeState
import app.table2.CardOnTable
import config.GameConfig
import cards2.CardPayload
import cards2.strengthAgainst
import fennelio.game.FennelioPlayer
import game.points.PointsCell
import model.findById
import model.indexOfById
import player.state.ByteState

fun FennelioPlayer.toPlayerViewModel(
  currentPlayerId: String,
  party: Party
): PlayerViewModel {
  // The trump is shown only for the player who chose the suit; otherwise it is null.
  val privatePlayerTrump = if (options.isChoseSuit) party.trump else null
  // Sums the trump strength of every card this player has earned; before a trump is chosen, or
  // with no earned cards, the result is 0.
  val weights = party.trump?.let { trump ->
    points.earnedCards.sumBy { card -> card.strengthAgainst(trump) }
  } ?: 0

  return PlayerViewModel(
    userInfo = userInfo,
    selectedSuit = privatePlayerTrump,
    isGameCreator = options.isGameCreator,
    isShuffleCards = options.isShuffleCards,
    isCurrentPlayer = currentPlayerId == playerId,
    points = weights
  )
}

fun FennelioPlayer.toGameStateViewModel(): PlayerStateViewModel {
  val stateInfo = state

  return PlayerStateViewModel(
    playerId = playerId,
    state = stateInfo.state,
    startFromTime = stateInfo.startFromTime,
    playerTurnTimeout = stateInfo.playerTurnTimeout,
    waitPlayerUntilTime = stateInfo.waitPlayerUntilTime,
    tag = stateInfo.tag
  )
}

fun CardOnTable.toTableCardViewModel(
  index: Int,
  cardPayload: CardPayload? = null
): CardOnTableViewModel {
  return CardOnTableViewModel(
    index = index,
    playerId = playerId,
    position = position,
    card = card,
    cardPayload = cardPayload
  )
}

fun GameInfoState.toRoundViewModel(
  config: GameConfig,
  players: List<FennelioPlayer>,
  points: List<PointItem>?
): GameInfoViewModel {
  // Each lookup runs only when its id is set, so a missing shuffler or chooser maps to null.
  val cardsShuffler = whoShuffleCardsPlayerId?.let { players.findById(it).userInfo }
  val trumpChooser = whoChoseSuitPlayerId?.let { players.findById(it).userInfo }

  return GameInfoViewModel(
    trump = trump,
    pointsMode = config.pointsMode,
    whoChoseSuitUserInfo = trumpChooser,
    whoShuffleCardsUserInfo = cardsShuffler,
    playersMode = config.playersMode,
    points = points,
    rulesSetType = config.rulesSetType
  )
}

fun LastBribeState.toTableViewModel(players: List<FennelioPlayer>): LastBribeViewModel {
  val winner = players.findById(whoGotBribePlayerId)
  val firstCardStater = players.findById(whoPutFirstCardPlayerId)
  // A card's index is its owner's position in players, not its order on the table, so the order of
  // the list passed in decides each index.
  val cardsOnTable = cards.map { cardOnTable ->
    val cardPosition = players.indexOfById(cardOnTable.playerId)
    cardOnTable.toTableCardViewModel(cardPosition)
  }

  return LastBribeViewModel(
    whoPutFirstCardUser = firstCardStater.userInfo,
    whoGotBribeUser = winner.userInfo,
    cards = cardsOnTable
  )
}

fun PointsCell.toResultViewModel(
  players: List<FennelioPlayer>,
  gameWinner: List<String>?
): PointsCellViewModel {
  // playersPoints must not be empty, since first() throws on an empty list. The first player's
  // byte count drives the byte badge for the whole cell.
  val playerElement = players.findById(this.playersPoints.first().playerId)
  val playerPointItems = playersPoints.mapTo(ArrayList(playersPoints.size)) { playerPoints ->
    val playerName = players.findById(playerPoints.playerId).userInfo
    // Earned points start from the card value and then chain the accepted and cancelled
    // combinations after withLastBribeBonus. Fines keep only accepted fine types and rejected
    // keeps only rejected default types; each is null when nothing matches.
    val pointsSource = ValuePointClause(playerPoints.earnedCardsPoints) +
      playerPoints.combinations.orEmpty()
        .withLastBribeBonus
        .filterByType(CombinationState.ACCEPTED, CombinationState.CANCELED)
        .combineClauses()
    val finesSource = playerPoints.combinations.orEmpty()
      .finesTypes
      .filterByType(CombinationState.ACCEPTED)
      .combineClauses()
    val rejectedSource = playerPoints.combinations.orEmpty()
      .allDefaultTypes
      .filterByType(CombinationState.REJECTED)
      .combineClauses()

    PlayerPointsViewModel(
      userInfo = playerName,
      partyEarnedPoints = pointsSource,
      partyBonusesOrFinesPoints = finesSource,
      rejectedPoints = rejectedSource
    )
  }

  val statuses = collectStatusFlags(this, playerElement.options.countOfBytes, gameWinner)

  return PointsCellViewModel(
    points = playerPointItems,
    badges = statuses,
    // The cell's totals sum its players' points (a team's, as the engine counts them for the game's end).
    beforeEarnedPoints = getTotalPoints(),
    finalPartyPoints = getTotalBonus(),
    finalGamePoints = getTotalCards()
  )
}

fun collectStatusFlags(
  cell: PointsCell,
  countOfBytes: Int,
  winners: List<String>?
): List<Badge> {
  val statuses = mutableListOf<Badge>()

  // byte flag
  when (cell.byteState) {
    ByteState.BYTE -> {
      // A count above one is carried in the badge, so three bytes give Badge(N_BYTE, 3); one or
      // fewer gives a plain BYTE.
      if (countOfBytes > 1) {
        statuses.add(Badge(BadgeType.N_BYTE, countOfBytes))
      } else {
        statuses.add(Badge(BadgeType.BYTE))
      }
    }
    ByteState.HANGING_BYTE -> {
      statuses.add(Badge(BadgeType.HANGING_BYTE))
    }
    else -> {
      // nothing
    }
  }

  // rejected combinations flag
  val allCombinations = cell.playersPoints.flatMapTo(mutableListOf()) {
    it.combinations ?: emptyList()
  }

  if (allCombinations.filterByType(CombinationState.REJECTED).isNotEmpty()) {
    statuses.add(Badge(BadgeType.REJECTED_COMBINATIONS))
  }

  // winner flag, only when the winners are known
  val isPlayerWinByCards = winners?.all { cell.containsPlayer(it) } ?: false

  if (isPlayerWinByCards) {
    statuses.add(Badge(BadgeType.WINNER))
  }

  // Badges come out in a fixed order: byte, then rejected, then winner.
  return statuses
}

fun List<CombinationDetails>.combineClauses(): PointsSource? {
  val clauses = map { combination ->
    CombinationPointClause(combination.toSnapshot(), combination.points)
  }

  // An empty input yields null rather than an empty source.
  if (clauses.isEmpty()) return null

  // Clauses fold left to right with +=, so [a, b, c] gives (a + b) + c, and a single clause is
  // returned as it is.
  var source: PointsSource = clauses.first()
  for (index in 1 until clauses.size) {
    source += clauses[index]
  }

  return source
}
