package model

import cards2.GameCard

interface PlayerGroup : PlayerIdentity {
    val state: PlayerState
    val playerIndices: List<GameCard>

    object PlayerGroupHelper {
        // Counts the entries of playerIndices, so a duplicate entry counts twice.
        fun countPlayers(group: PlayerGroup): Int =
            group.playerIndices.size
    }
}
