package model

import cards2.GameCard

interface PlayerGroup<T : Any> : PlayerIdentity {
    val state: PlayerState<T>
    val playerIndices: List<GameCard>

    object PlayerGroupHelper {
        // Counts the entries of playerIndices, so a duplicate entry counts twice.
        fun <T : Any> countPlayers(group: PlayerGroup<T>): Int =
            group.playerIndices.size
    }
}
