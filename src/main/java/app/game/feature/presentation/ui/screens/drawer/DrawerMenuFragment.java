package app.game.feature.presentation.ui.screens.drawer;

import core.platform.game.feature.presentation.ui.screens.menu.GameMenuFragment;

/** The game screen's name of the drawer's game menu: continue (the drawer closes) or leave (as the back press does). */
public class DrawerMenuFragment extends GameMenuFragment {
    public static DrawerMenuFragment newInstance() {
        return new DrawerMenuFragment();
    }
}
