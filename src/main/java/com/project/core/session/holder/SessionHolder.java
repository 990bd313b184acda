/*
 * Resolves screen keys to intents by passing each request unchanged to the resolver it was built
 * with, so a key resolves exactly as that inner resolver resolves it.
 */
package com.project.core.session.holder;

import android.content.Context;
import android.content.Intent;

import h.project.base.navigation.ScreenKey;
import h.project.base.navigation.ScreenResolver;

/** Gives the signed-in user's screens their intents: the router's registry. */
public class SessionHolder implements ScreenResolver {
    public final ScreenResolver screens;

    public SessionHolder(ScreenResolver screens) {
        this.screens = screens;
    }

    @Override
    public Intent createIntent(Context context, ScreenKey key) {
        return screens.createIntent(context, key);
    }
}
