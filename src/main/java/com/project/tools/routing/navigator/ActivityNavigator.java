/*
 * Passes the activity, the screen resolver and the context unchanged to the base navigator, adding
 * no behaviour of its own.
 */
package com.project.tools.routing.navigator;

import android.app.Activity;
import android.content.Context;

import h.project.base.navigation.ScreenResolver;

/** com.project's name of the activity navigator. */
public class ActivityNavigator extends h.project.tools.routing.navigator.ActivityNavigator {
    public ActivityNavigator(Activity activity, ScreenResolver screens, Context context) {
        super(activity, screens, context);
    }
}
