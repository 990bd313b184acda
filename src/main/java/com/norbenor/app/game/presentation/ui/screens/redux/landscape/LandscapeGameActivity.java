package com.norbenor.app.game.presentation.ui.screens.redux.landscape;

import com.norbenor.app.game.presentation.ui.screens.redux.GameActivity;

/**
 * Landscape screen. All behaviour is inherited from GameActivity and nothing is overridden.
 */
public class LandscapeGameActivity extends GameActivity {

}
