/*
 * Shows the waiting layout as a scene page whose id is GameScene.WAITING; it reads nothing from
 * the game mechanic.
 */
package app.game.feature.presentation.ui.screens.scenes.waiting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.game.feature.Layouts;
import app.game.feature.presentation.ui.screens.scenes.base.SceneFragment;
import app.mechanic.base.scenes.GameScene;

/** The waiting scene's page: the game waits for its players. */
public class WaitingFragment extends SceneFragment {
    @Override
    public int getSceneId() {
        // WAITING is 32, the waiting bit among GameScene's single-bit scene ids.
        return GameScene.WAITING;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(Layouts.fragment_game_waiting, container, false);
    }
}
