/*
 * Contract for finding which combinations the given player may announce in a scene. It returns
 * null when none apply and may throw CombinationNotFoundException.
 */
package app.reducer

import app.round.CombinationToAnnounceState
import app.sceneinfo.SceneInfo
import errors.CombinationNotFoundException
import kotlin.jvm.Throws

interface CombinationResolver {
    @Throws(CombinationNotFoundException::class)
    fun resolveCombination(
        currentPlayerId: String,
        sceneInfo: SceneInfo,
    ): CombinationToAnnounceState?
}
