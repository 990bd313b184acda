// Stand-in for the ad service's manager (an ad network is not available here): it shows no ad.
package core.platform.base.presentation.services.ads

import android.view.View

class AdvManager {
    fun attach(config: String?, container: View?) {}

    fun detach(container: View?) {}
}
