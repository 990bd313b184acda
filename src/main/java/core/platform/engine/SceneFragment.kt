package core.platform.engine

import androidx.fragment.app.Fragment

/** The page of one scene of the game (its key is the engine's scene id). */
abstract class SceneFragment : Fragment() {
    abstract fun sceneKey(): String
}
