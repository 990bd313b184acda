package core.platform.animation.cards.model

import android.animation.Animator

/** The card animations a screen runs; released with the screen. */
class AnimatorModel {
    val animators = mutableListOf<Animator>()

    fun cancel() {
        animators.forEach { it.cancel() }
        animators.clear()
    }
}
