/*
 * Treats five named scene ids as non-gameplay and any other id as gameplay.
 */
package game.rules

class SceneClassifier {
    fun isGameplayScene(sceneId: String): Boolean = when (sceneId) {
        "EARN_POINTS","TRADE", "PREVIEW","CALC_POINTS", "CHOOSE_PARTNER" -> false
        else -> true
    }
}
