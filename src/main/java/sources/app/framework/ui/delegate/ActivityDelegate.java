/*
 * Passes the context, navigator holder and resources straight to the base delegate.
 * ActivityDelegateSource builds it with all three taken from one application component.
 */
package sources.app.framework.ui.delegate;

import android.content.Context;
import android.content.res.Resources;

import h.project.base.navigation.NavigatorHolder;

/** sources' name of the base activity's delegate. */
public class ActivityDelegate extends h.project.base.ui.activity.base.delegate.ActivityDelegate {
    public ActivityDelegate(Context context, NavigatorHolder navigatorHolder, Resources resources) {
        super(context, navigatorHolder, resources);
    }
}
