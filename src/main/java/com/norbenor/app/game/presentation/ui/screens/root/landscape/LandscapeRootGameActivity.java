/*
 * Subclasses RootGameActivity without adding or overriding any members.
 */
package com.norbenor.app.game.presentation.ui.screens.root.landscape;

import com.norbenor.app.game.presentation.ui.screens.root.RootGameActivity;

public class LandscapeRootGameActivity extends RootGameActivity {
}
