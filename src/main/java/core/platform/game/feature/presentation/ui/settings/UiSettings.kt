package core.platform.game.feature.presentation.ui.settings

/** The game screen's settings: the animation speed, the ads' config (none) and the theme. */
class UiSettings(private val animationSpeed: Float = 1f, private val adsConfig: String? = null, private val themeMode: ThemeMode = ThemeMode.DAY) {
    fun animationSpeed() = animationSpeed

    fun adsConfig() = adsConfig

    fun themeMode() = themeMode
}

enum class ThemeMode { DAY, NIGHT }
