package com.norbenor.app.game.presentation.ui.screens.redux.landscape;

import com.norbenor.app.game.presentation.ui.screens.root.RootGameActivity;

/**
 * Landscape screen. All behaviour is inherited from RootGameActivity and nothing is overridden.
 */
public class LandscapeGameActivity extends RootGameActivity {

}
