package core.platform.tools.routing

import core.platform.tools.routing.feature.FeatureRouter

/** The routers of the features, by their url. */
class Routing {
    private val routers = HashMap<String, FeatureRouter>()

    fun find(url: String): Lazy<FeatureRouter> = lazy { routers.getOrPut(url) { FeatureRouter() } }
}
