/*
 * Contract for choosing what a move does next: the first scene, the scene after a given one, the
 * scene at game end, and the act after a given one.
 */
package app.scene.flow

import app.scene2.SceneData
import app.table.FennelioTable as Table
import config.GameConfig
import errors.CombinationNotFoundException

interface MoveResolver {
    @Throws(CombinationNotFoundException::class)
    fun nextScene(previousSceneId: String, gameWinnerPlayerId: String?, config: GameConfig): MoveScene

    fun initialScene(config: GameConfig): MoveScene.MoveSceneNext

    /**
     * The null-returning variant lets callers tell "no act" apart from EmptyMoveAct; nextAct takes
     * its scene data from the table by default and throws IllegalArgumentException if that data is
     * null.
     */
    @Throws(CombinationNotFoundException::class)
    fun nextActOrNull(sceneData: SceneData, table: Table): MoveAct.MoveActNext?

    @Throws(CombinationNotFoundException::class)
    fun nextAct(previousActId: String, table: Table, sceneData: SceneData = requireNotNull(table.sceneInfo.sceneData),): MoveAct

    /**
     * The winner id may be null, for a game that ends without a winner.
     */
    fun sceneOnGameEnd(gameWinnerPlayerId: String?, config: GameConfig): MoveScene.MoveSceneNext
}
