package com.norbenor.resources.data.providers.badges;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Written here (nobody declared it): what the badges are drawn with, the context `a` that loads
 * the N-byte badge's font and the font `b`, loaded once by BadgeExt and kept for the next badges.
 */
public class BadgeDrawableProvider {
    public final Context a;
    public Typeface b;

    public BadgeDrawableProvider(Context context) {
        this.a = context;
    }
}
