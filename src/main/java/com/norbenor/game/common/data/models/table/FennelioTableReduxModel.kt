/*
 * Presents a saved client app state as a table row model and derives every property from
 * appState.table. pointsInfo finds the previous party's points entry whose playersIds contain
 * z_2.l(appState.table).playerId. It pairs that entry's points with a win, lose or no-winners
 * status judged against the remaining entries. equals compares only the tables, hashCode uses only
 * the table id, and diffHashCode uses object identity.
 */
package com.norbenor.game.common.data.models.table

import com.fennelio.logic.client.data.models.ClientAppSavedState
import com.fennelio.logic.data.models.messages.PointItem
import t.a0.z_2
import java.util.Date

data class FennelioTableReduxModel(
    val appState: ClientAppSavedState
) : FennelioTableModel {

    override val rowType: Int
        get() = 534

    override val rowId: String
        get() = appState.table.id

    /**
     * toLong throws NumberFormatException if the table id string is not a valid long number.
     */
    override val id: Long
        get() = appState.table.id.toLong()

    override val playersCount: Int
        get() = appState.table.config.playersMode.count

    override val date: Date
        get() = Date(appState.table.creationDate.unixMillisLong)

    override val partyNumber: Int
        get() = appState.table.party.partyNumber

    override val pointsInfo: Pair<Int, PlayerGameProgressState>?
        get() = appState.table.previousParty?.let {
            // single throws if no entry, or more than one entry, contains the player.
            val pointsInfo = it.points.single { it.playersIds.contains(z_2.l(appState.table).playerId) }
            // minus drops only the first entry equal to the player's own, so the status is judged
            // against every other entry.
            pointsInfo.points to getStatus(pointsInfo, it.points.minus(pointsInfo))
        }

    override val maxGamePoints: Int get() = appState.table.config.pointsMode.points

    /**
     * Throws IllegalStateException if the scene id string is not one of the six that
     * mapToLegacySceneId knows.
     */
    override val sceneId: Int get() = appState.table.sceneInfo.sceneId.mapToLegacySceneId()

    /**
     * Strictly higher points in another entry give LOSE; otherwise equal points give NO_WINNERS.
     * For example, 120 against 120 is NO_WINNERS and 120 against 130 is LOSE.
     */
    private fun getStatus(currentPoints: PointItem, points: List<PointItem>): PlayerGameProgressState {
        var sf = false
        var tf = false

        return run {
            for (item in points) if (item.points > currentPoints.points) sf = true
            // The first loop has already finished, so sf is final here and ties count only when no
            // other entry scored higher.
            for (item in points) if (!sf && item.points == currentPoints.points) tf = true
            // With no higher and no equal entry, including an empty list, the result is WIN; for
            // example, 120 against 100 and 90 gives WIN.
            if (sf) PlayerGameProgressState.LOSE else if (tf) PlayerGameProgressState.NO_WINNERS else PlayerGameProgressState.WIN
        }
    }

    /**
     * Identity-based, so two models that are equal still give different values here.
     */
    override fun diffHashCode() = System.identityHashCode(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as FennelioTableReduxModel
        // Only the table is compared, so differences elsewhere in appState do not break equality.
        if (appState.table != other.appState.table) return false
        return true
    }

    /**
     * Models whose tables share an id hash alike even when the tables differ; equals then tells
     * them apart.
     */
    override fun hashCode() = appState.table.id.hashCode()
}
