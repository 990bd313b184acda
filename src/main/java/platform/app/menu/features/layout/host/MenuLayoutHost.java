package platform.app.menu.features.layout.host;

import platform.animation.result.AnimationResultListener;

/** The screen that holds the menu's layout. */
public interface MenuLayoutHost {
    AnimationResultListener setInteractionEnabled(boolean enabled);
}
