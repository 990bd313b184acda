/*
 * Provides a new UIExpectantInteractor on each get(), because the factory only forwards to the
 * module method.
 */
package core.platform.game.feature.di.modules

import core.common.game.ui.expectant.domain.interactor.UIExpectantInteractor
import javax.inject.Provider

class GameModule {
    fun provideExpectants() = UIExpectantInteractor()
}

class GameModule_ProvideExpectantsFactory(private val module: GameModule) : Provider<UIExpectantInteractor> {
    override fun get() = module.provideExpectants()
}
