/*
 * Wraps the client's ActivityNavigator for the form screens with nothing added; BaseFormActivity
 * builds one per onCreate, passing itself as both activity and context.
 */
package app.core.tools.routing.holder;

import android.app.Activity;
import android.content.Context;

import h.project.base.navigation.ScreenResolver;
import h.project.tools.routing.navigator.ActivityNavigator;

/** The login screens' navigator: the client's activity navigator. */
public class ActivityNavigationHolder extends ActivityNavigator {
    public ActivityNavigationHolder(Activity activity, ScreenResolver screens, Context context) {
        super(activity, screens, context);
    }
}
