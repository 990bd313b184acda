package app.game.feature.presentation.ui.screens.scenes.base;

import androidx.fragment.app.Fragment;

import app.mechanic.core.controller.GameMechanicController;

import com.norbenor.app.game.presentation.ui.screens.root.RootGameActivity;

/** A scene's page of the game screen, with its scene's id; it shows its screen's game. */
public abstract class SceneFragment extends Fragment {
    public abstract int getSceneId();

    public GameMechanicController mechanic() {
        return ((RootGameActivity) requireActivity()).mechanicController;
    }
}
