/*
 * Builds a new ActivityDelegate from three providers each time get() is called.
 */
package core.platform.base.presentation.ui.activity.di

import core.platform.base.presentation.services.ads.AdvManager
import core.platform.base.presentation.ui.activity.ActivityDelegate
import core.platform.tools.routing.Routing
import javax.inject.Provider
import platform.core.presentation.errors.handling.ErrorHandler

class ActivityDelegate_Factory(
    private val errorHandler: Provider<ErrorHandler>,
    private val routing: Provider<Routing>,
    private val advManager: Provider<AdvManager>
) : Provider<ActivityDelegate> {
    /**
     * Each call reads all three providers again, so whether instances are shared depends on those
     * providers.
     */
    override fun get() = ActivityDelegate(errorHandler.get(), routing.get(), advManager.get())
}
