// Stand-in (not served): an image loaded into a view.
package com.cards.data.image.load.model;

import android.graphics.drawable.Drawable;

public class LoadedImage {
    public final Drawable drawable;

    public LoadedImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
