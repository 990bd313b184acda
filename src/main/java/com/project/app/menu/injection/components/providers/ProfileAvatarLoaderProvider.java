/*
 * Each get() builds a new AvatarCache without touching the held component. AvatarCache has no
 * fields, so separate instances still load through Glide and its own caches.
 */
package com.project.app.menu.injection.components.providers;

import com.project.app.injection.components.menu.MenuComponent;
import com.project.core.data.avatar.cache.AvatarCache;
import javax.inject.Provider;

/** The screen's AvatarCache, from the application component. */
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
