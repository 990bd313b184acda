/*
 * Single stateless waiting scene with a fixed scene id and a constant toString.
 */
package com.fennelio.logic.data.models.scenes

object WaitingScene : FennelioScene(), ClientSceneData {
    override val sceneId: String
        get() = "WAITING"

    override fun toString(): String = "WaitingScene"
}
