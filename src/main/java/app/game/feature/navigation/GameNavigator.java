/*
 * Turns the game router's screen keys into actions on one FragmentActivity: keys are matched by
 * name against GameRouterKeys paths, the exit hint becomes a toast, an error key opens
 * GameErrorDialog, and the table and waiting scenes replace the container's fragment with
 * transition animations. Other keys leave the screen unchanged.
 */
package app.game.feature.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.navigation.transitions.TransitionFactory;
import app.game.feature.Strings;
import app.game.feature.navigation.keys.GameRouterKeys;
import app.game.feature.presentation.ui.dialogs.error.GameErrorDialog;
import app.game.feature.presentation.ui.screens.scenes.table.TableFragment;
import app.game.feature.presentation.ui.screens.scenes.waiting.WaitingFragment;
import app.routing.ui.back.handler.BackHandler;
import app.tools.messages.toast.ToastView;
import app.tools.messages.toast.models.ToastConfig;

import com.norbenor.app.game.data.models.GameErrorModel;

import h.project.base.navigation.Navigator;
import h.project.base.navigation.ScreenKey;

/**
 * Shows the game feature on its screen: a scene's page replaces the container's page (a scene
 * with no page leaves it shown), the exit hint is a toast, an error opens the error dialog; the
 * back press goes to the screen's back handler.
 */
public class GameNavigator implements Navigator {
    public final FragmentActivity activity;
    public final int containerId;
    public final TransitionFactory transitionFactory;
    public final ToastView toastView;
    public final BackHandler backHandler;
    public int animationDuration;

    public GameNavigator(FragmentActivity activity, int containerId, TransitionFactory transitionFactory,
                         ToastView toastView, BackHandler backHandler) {
        this.activity = activity;
        this.containerId = containerId;
        this.transitionFactory = transitionFactory;
        this.toastView = toastView;
        this.backHandler = backHandler;
    }

    /**
     * Null when the container holds no fragment yet.
     */
    public Fragment getCurrentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    @Override
    public void navigateTo(ScreenKey key) {
        // Matching is by name only, so any ScreenKey whose name equals a GameRouterKeys path takes
        // that branch.
        if (key.name.equals(GameRouterKeys.EXIT_HINT.path)) {
            toastView.showToast(new ToastConfig(Strings.game_exit_hint));
        } else if (key.name.equals(GameRouterKeys.ERROR_DIALOG.path)) {
            // The key must be a GameRouterKeys carrying a GameErrorModel: a key of another class
            // throws ClassCastException, and the ERROR_DIALOG constant carries null data, so
            // callers build a new key with that path and the model.
            GameErrorDialog.newInstance((GameErrorModel) ((GameRouterKeys) key).data)
                    .show(activity.getSupportFragmentManager(), GameErrorDialog.TAG);
        } else {
            // Only table and waiting have pages here; prepare, bidding, trump and result keys give
            // null and leave the current page shown.
            Fragment page = key.name.equals(GameRouterKeys.SCENE_TABLE.path) ? new TableFragment()
                    : key.name.equals(GameRouterKeys.SCENE_WAITING.path) ? new WaitingFragment() : null;
            if (page != null) {
                // The animations are set before replace so they apply to it;
                // commitAllowingStateLoss lets the change go through after the activity saved its
                // state, and no back-stack entry is added.
                activity.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(transitionFactory.enter(), transitionFactory.exit())
                        .replace(containerId, page).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void newRootScreen(ScreenKey key) {
        navigateTo(key);
    }

    /** The screen's back handler takes the back press; one it leaves unhandled does nothing. */
    public void back() {
        backHandler.handleBack();
    }

    @Override
    public void exit() {
        activity.finish();
    }

    @Override
    public void close(int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }
}
