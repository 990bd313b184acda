package org.project.base.glide.content;

import android.net.Uri;

/** An image on the device (a content or file uri), e.g. a photo chosen for an avatar, for Glide to load. */
public class ContentModel {
    public final Uri uri;

    public ContentModel(Uri uri) {
        this.uri = uri;
    }
}
