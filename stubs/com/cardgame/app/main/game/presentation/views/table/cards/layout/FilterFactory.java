// Stand-in for the game client library (not served): the tint of highlighted cards.
package com.cardgame.app.main.game.presentation.views.table.cards.layout;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class FilterFactory {
    public static ColorFilter createFilter(Context context) {
        return new PorterDuffColorFilter(0x60FFC107, PorterDuff.Mode.SRC_ATOP);
    }
}
