package com.cardgame.shared.common.presentation.ui.views.menu;

/** The trade table's name of the trade menu's callbacks. */
public interface SuitCallbacks extends base.app.common.presentation.ui.views.table.menu.SuitCallbacks {
}
