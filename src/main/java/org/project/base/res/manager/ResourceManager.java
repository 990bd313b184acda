package org.project.base.res.manager;

import android.content.Context;
import android.content.Intent;

import h.project.base.navigation.ScreenKey;
import h.project.base.navigation.ScreenResolver;

/** Gives the game creator's navigator each screen key's intent: the router's. */
public class ResourceManager implements ScreenResolver {
    public final ScreenResolver screens;

    public ResourceManager(ScreenResolver screens) {
        this.screens = screens;
    }

    @Override
    public Intent createIntent(Context context, ScreenKey key) {
        return screens.createIntent(context, key);
    }
}
