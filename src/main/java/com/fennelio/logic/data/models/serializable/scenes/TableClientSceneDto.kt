package com.fennelio.logic.data.models.serializable.scenes

/**
 * An interface about scene data for client, which are associated with a certain table.
 */
interface TableClientSceneDto {
    /**
     * Player's cards at the table.
     */
    val playerCards: List<Int>

    /**
     * Other players' cards count at the table.
     */
    val otherPlayersCardsCount: Map<String, Int>
}
