package core.platform.game.feature.presentation.ui.common.loading

/** Told when the game's resources (cards, avatars) are loaded, and of a resource's event (1 lost, 2 loaded, 4 failed). */
interface ResourceLoadListener {
    fun onResourcesLoaded()

    fun onResourceEvent(type: Int, vararg keys: String)
}
