package com.norbenor.game.common.data.icons;

import android.net.Uri;

import com.zenvevan.data.models.table.cards.Suit;

/** A suit's icon, by its address. */
public interface SuitIconProvider {
    Uri getIconUri(Suit suit);
}
