// Stand-in (not served): the earn-points menu's actions under another name.
package com.cardgame.app.main.game.presentation.views.table.cards.layout.menu;

import base.app.debertz.client.presentation.table.views.cards.layout.menu.callbacks.AttachedMenuCallbacks;

public interface MenuCallbacks extends AttachedMenuCallbacks {
}
