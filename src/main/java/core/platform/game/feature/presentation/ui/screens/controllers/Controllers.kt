/*
 * Declares the owner of a screen's UIExpectantController, and two providers that build a new
 * foreground controller or expectant controller on each get().
 */
package core.platform.game.feature.presentation.ui.screens.controllers

import com.norbenor.app.game.presentation.ui.screens.helper.GameForegroundController
import com.norbenor.app.game.presentation.ui.screens.helper.UIExpectantController
import core.common.game.ui.expectant.domain.interactor.UIExpectantInteractor
import core.logic.client.game.GameClient
import javax.inject.Provider

/** The screen that holds the countdowns of its scenes' waits. */
interface UIExpectantOwner {
    fun expectantController(): UIExpectantController
}

class GameForegroundController_Factory(private val gameClient: Provider<GameClient>) : Provider<GameForegroundController> {
    override fun get() = GameForegroundController(gameClient.get())
}

class UIExpectantController_Factory(
    private val expectants: Provider<UIExpectantInteractor>,
    private val gameClient: Provider<GameClient>
) : Provider<UIExpectantController> {
    /**
     * Both controllers take their GameClient from their providers, so they share a client only if
     * those providers return one.
     */
    override fun get() = UIExpectantController(expectants.get(), gameClient.get())
}
