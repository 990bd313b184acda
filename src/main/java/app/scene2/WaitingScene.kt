/*
 * A single shared waiting scene carrying no data besides its type.
 */
package app.scene2

object WaitingScene : BaseSceneData(), PlayersSceneData {
    override val sceneType: String = "WAITING"

    override fun toString(): String {
        return "WaitingScene"
    }


}
