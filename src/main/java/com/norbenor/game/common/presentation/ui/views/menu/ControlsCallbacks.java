package com.norbenor.game.common.presentation.ui.views.menu;

/** The suit controls' name of the trade menu's callbacks: a suit chosen (none to play) or a pass. */
public interface ControlsCallbacks extends base.app.common.presentation.ui.views.table.menu.SuitCallbacks {
}
