// Stand-in for the host's setup that MainApplication installs once its base context is attached
// (the host is not available here). There is nothing to set up without it.
package setup

import android.app.Application

object ApplicationSetup {
    fun install(application: Application) {}
}
