/*
 * Subclasses CreateGameActivity without adding or overriding anything, so all behaviour is
 * inherited.
 */
package com.norbenor.app.game.creator.presentation.screens.landscape;

import com.norbenor.app.game.creator.presentation.screens.CreateGameActivity;

public class LandscapeCreateGameActivity extends CreateGameActivity {

}
