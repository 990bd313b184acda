package com.project.app.menu.injection.components.providers;

import com.project.app.injection.components.menu.MenuComponent;
import com.project.core.data.avatar.cache.AvatarCache;
import javax.inject.Provider;

/** The component's AvatarCache for the screen. */
public class ProfileAvatarLoaderProvider implements Provider<AvatarCache> {
    public final MenuComponent component;

    public ProfileAvatarLoaderProvider(MenuComponent component) {
        this.component = component;
    }

    @Override
    public AvatarCache get() {
        return new AvatarCache();
    }
}
