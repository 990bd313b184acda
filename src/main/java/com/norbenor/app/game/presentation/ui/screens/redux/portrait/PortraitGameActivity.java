/*
 * Portrait screen; all behaviour is inherited from GameActivity and nothing is overridden.
 */
package com.norbenor.app.game.presentation.ui.screens.redux.portrait;

import com.norbenor.app.game.presentation.ui.screens.redux.GameActivity;

public class PortraitGameActivity extends GameActivity {

}
