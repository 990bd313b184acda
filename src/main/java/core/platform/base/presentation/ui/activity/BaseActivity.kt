package core.platform.base.presentation.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import core.platform.base.presentation.services.ads.AdvManager
import core.platform.tools.routing.Routing
import platform.core.presentation.errors.handling.ErrorHandler

/**
 * core.platform's base activity: the screen sets errorHandler and activityDelegate before
 * super.onCreate. It stands beside h.project's, whose delegate is of another kind.
 */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var errorHandler: ErrorHandler
    lateinit var activityDelegate: ActivityDelegate
    val viewModelRegistry = ViewModelRegistry()

    /** True when the screen handled the back press; else the screen closes. */
    open fun handleBackPress(): Boolean = false

    open fun handleError(err: Throwable): Boolean = errorHandler.handle(err)
}

/** What a base activity is given beside its screen's parts: its error handler, routing and ads. */
class ActivityDelegate(val errorHandler: ErrorHandler, val routing: Routing, val advManager: AdvManager)

/** The view models of a screen. */
class ViewModelRegistry {
    val viewModels = mutableListOf<ViewModel>()

    fun register(viewModel: ViewModel) {
        viewModels += viewModel
    }
}
