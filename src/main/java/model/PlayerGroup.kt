package model

import cards2.GameCard

interface PlayerGroup : PlayerIdentity {
    val state: PlayerState
    val userInfo: GameUserInfo
    val cards: List<GameCard>

    object PlayerGroupHelper {
        // Counts the entries of cards, so a duplicate entry counts twice.
        fun countPlayers(group: PlayerGroup): Int =
            group.cards.size
    }
}
