/*
 * Preview scene holding the cards put up for the lot and the id of the player who won them, with a
 * fixed scene id.
 */
package com.fennelio.logic.data.models.scenes

import com.zenvevan.data.models.table.cards.PlayerGameCard

data class PreviewScene(
    override val playerTurnIds: List<String>,
    val cardForLot: List<PlayerGameCard>,
    val whoWonCardLotPlayerId: String
) : FennelioScene(),
    ClientSceneData,
    PlayerTurnSupport {
    override val sceneId: String
        get() = "PREVIEW"
}
