package platform.tools.navigation.android.navigators;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedList;

import h.project.base.navigation.Navigator;

/** A navigator of a screen with pages: the back stack holds the keys of the pages opened. */
public abstract class BaseNavigator implements Navigator {
    public final FragmentActivity activity;
    public LinkedList<String> backStack = new LinkedList<>();

    protected BaseNavigator(FragmentActivity activity) {
        this.activity = activity;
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
