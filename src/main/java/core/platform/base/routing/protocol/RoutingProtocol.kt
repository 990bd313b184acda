package core.platform.base.routing.protocol

import androidx.fragment.app.Fragment

/** The pages of a feature: the fragment of each screen key, none for a key it does not show. */
fun interface RoutingProtocol {
    fun createFragment(key: String): Fragment?
}
