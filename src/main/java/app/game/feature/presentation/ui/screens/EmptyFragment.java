package app.game.feature.presentation.ui.screens;

import core.platform.game.feature.presentation.ui.screens.BlankDrawerFragment;

/** The game screen's name of the blank page (the locked drawer's). */
public class EmptyFragment extends BlankDrawerFragment {
}
