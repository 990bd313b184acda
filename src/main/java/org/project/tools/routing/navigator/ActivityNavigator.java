package org.project.tools.routing.navigator;

import android.app.Activity;
import android.content.Context;

import org.project.base.res.manager.ResourceManager;

/** The game creator's name for the client's activity navigator. */
public class ActivityNavigator extends h.project.tools.routing.navigator.ActivityNavigator {
    public ActivityNavigator(Activity activity, ResourceManager screens, Context context) {
        super(activity, screens, context);
    }
}
