package core.platform.engine.presentation.errors.view

import com.norbenor.app.game.data.models.GameErrorModel

/** The screen that shows a game's error and carries out the action its user picks (1 retry, 2 reconnect). */
interface GameErrorView {
    fun onErrorAction(type: Int, gameError: GameErrorModel)
}
