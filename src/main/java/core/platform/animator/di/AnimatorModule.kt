/*
 * Hands out a ReleasableHolder that pairs a new AnimatorModel with AnimatorModel::cancel, which
 * stops and clears its animators.
 */
package core.platform.animator.di

import core.platform.animation.cards.model.AnimatorModel
import core.platform.tools.ui.binding.model.binder.ReleasableHolder

class AnimatorModule {
    fun provideAnimatorHandler() = ReleasableHolder({ AnimatorModel() }, AnimatorModel::cancel)
}
