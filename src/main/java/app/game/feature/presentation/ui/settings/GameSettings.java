package app.game.feature.presentation.ui.settings;

import core.platform.game.feature.presentation.ui.settings.ThemeMode;

/** The game screen's settings: the animations' speed, the ads' config (none) and the theme. */
public class GameSettings {
    public float animationScale = 1f;
    public String adsConfig;
    public ThemeMode themeMode = ThemeMode.DAY;

    public float getAnimationScale() {
        return animationScale;
    }

    public String getAdsConfig() {
        return adsConfig;
    }

    public ThemeMode getThemeMode() {
        return themeMode;
    }
}
