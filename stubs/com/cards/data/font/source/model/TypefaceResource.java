// Stand-in (not served): the font helper under another name.
package com.cards.data.font.source.model;

import android.content.Context;

import com.norbenor.core.ui.resources.fonts.TypefaceProvider;

public class TypefaceResource extends TypefaceProvider {
    public TypefaceResource(Context context) {
        super(context);
    }
}
