package com.project.core.data.avatar.cache;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The players' avatars, loaded from their addresses once and kept (Glide's caches). */
public class AvatarCache {
    public void load(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }
}
