package com.norbenor.game.common.presentation.ui.views.menu.attached;

import android.content.Context;
import android.util.AttributeSet;

/** The game's name of the card-layout library's attached menu. */
public class AttachedMenuView extends base.app.common.presentation.ui.views.table.menu.attached.AttachedMenuView {
    public AttachedMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
