// Stand-in for the font helper library (not served): holds a context and the typeface loaded once from it.
package com.norbenor.core.ui.resources.fonts;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceProvider {
    public final Context context;
    public Typeface typeface;

    public TypefaceProvider(Context context) {
        this.context = context;
    }
}
