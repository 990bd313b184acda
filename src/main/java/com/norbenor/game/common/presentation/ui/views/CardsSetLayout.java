/*
 * Gives CardsLayout its own type in this package, with only the context-and-attributes constructor
 * used when inflating from XML.
 */
package com.norbenor.game.common.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import games.cards.ui.views.layouts.CardsLayout;

public class CardsSetLayout extends CardsLayout {
    public CardsSetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
