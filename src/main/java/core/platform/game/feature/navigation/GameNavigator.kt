package core.platform.game.feature.navigation

import androidx.fragment.app.Fragment
import core.platform.base.presentation.ui.activity.BaseActivity
import core.platform.base.routing.protocol.RoutingProtocol
import core.platform.engine.presentation.errors.view.GameErrorView
import core.platform.tools.messages.view.MessageView
import h.project.base.navigation.Navigator
import h.project.base.navigation.ScreenKey

/**
 * Shows the game's scenes as pages of the screen's container: each key's fragment (the routing
 * protocol's) replaces the page; a key with no fragment leaves the page shown.
 */
class GameNavigator(
    private val activity: BaseActivity,
    private val containerId: Int,
    private val routingProtocol: RoutingProtocol,
    val messageView: MessageView,
    val errorView: GameErrorView
) : Navigator {
    var animationDuration = 0

    fun currentFragment(): Fragment? = activity.supportFragmentManager.findFragmentById(containerId)

    override fun navigateTo(key: ScreenKey) {
        val fragment = routingProtocol.createFragment(key.name) ?: return
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(containerId, fragment).commitAllowingStateLoss()
    }

    override fun newRootScreen(key: ScreenKey) = navigateTo(key)

    /** The screen handles the back press (it may ask first), else it closes. */
    fun back() {
        if (!activity.handleBackPress()) activity.finish()
    }

    override fun exit() = activity.finish()

    override fun close(resultCode: Int) {
        activity.setResult(resultCode)
        activity.finish()
    }
}
