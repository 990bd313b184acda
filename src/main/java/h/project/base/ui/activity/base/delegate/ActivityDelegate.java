package h.project.base.ui.activity.base.delegate;

import android.content.Context;
import android.content.res.Resources;

import h.project.base.navigation.NavigatorHolder;

/** What a base activity is given beside its screen's own parts: context, navigator holder, resources. */
public class ActivityDelegate {
    public final Context context;
    public final NavigatorHolder navigatorHolder;
    public final Resources resources;

    public ActivityDelegate(Context context, NavigatorHolder navigatorHolder, Resources resources) {
        this.context = context;
        this.navigatorHolder = navigatorHolder;
        this.resources = resources;
    }
}
