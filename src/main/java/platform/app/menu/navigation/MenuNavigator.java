package platform.app.menu.navigation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import h.project.base.navigation.ScreenKey;
import platform.app.menu.features.layout.host.MenuLayoutHost;
import platform.app.menu.ui.screens.main.MainMenuFragment;
import platform.core.presentation.activity.base.BaseActivity;
import platform.core.settings.model.AppSettings;
import platform.tools.navigation.android.navigators.BaseNavigator;

/**
 * The menu's navigator: a key whose class is a fragment opens as a page in the menu's container
 * (on the back stack); any other key opens its activity, as the router resolves it.
 */
public class MenuNavigator extends BaseNavigator {
    public final int containerId;
    public final AppSettings settings;
    public final MainMenuFragment.Callback callback;
    public final MenuLayoutHost host;

    public MenuNavigator(FragmentActivity activity, int containerId, AppSettings settings,
                         MainMenuFragment.Callback callback, MenuLayoutHost host) {
        super(activity);
        this.containerId = containerId;
        this.settings = settings;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public void navigateTo(ScreenKey key) {
        Intent intent = ((BaseActivity) activity).screenHelper.router.createIntent(activity, key);
        String className = intent.getComponent().getClassName();
        Class<?> page = null;
        try {
            page = Class.forName(className);
        } catch (ClassNotFoundException notBuilt) {
            // A screen not built yet: its intent is sent as the router sends them.
        }
        if (page != null && Fragment.class.isAssignableFrom(page)) {
            Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), className);
            activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment)
                    .addToBackStack(key.name).commit();
            backStack.add(key.name);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void newRootScreen(ScreenKey key) {
        Intent intent = ((BaseActivity) activity).screenHelper.router.createIntent(activity, key);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Closes the page on top, else the menu. */
    public void back() {
        if (backStack.isEmpty()) {
            exit();
            return;
        }
        backStack.removeLast();
        activity.getSupportFragmentManager().popBackStack();
        callback.onScreenReset();
    }
}
