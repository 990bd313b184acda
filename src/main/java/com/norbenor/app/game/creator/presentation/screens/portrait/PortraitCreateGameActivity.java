/*
 * Subclasses CreateGameActivity without adding or overriding anything, so all behaviour is
 * inherited.
 */
package com.norbenor.app.game.creator.presentation.screens.portrait;

import com.norbenor.app.game.creator.presentation.screens.CreateGameActivity;

public class PortraitCreateGameActivity extends CreateGameActivity {

}
