/*
 * Passes the activity, screen resolver and context unchanged to the client's activity navigator;
 * BaseFormActivity gives itself as both the activity and the context.
 */
package com.studio.tools.navigation.activity;

import android.app.Activity;
import android.content.Context;

import h.project.base.navigation.ScreenResolver;

/** The account-link screens' navigator: the client's activity navigator. */
public class ActivityNavigator extends h.project.tools.routing.navigator.ActivityNavigator {
    public ActivityNavigator(Activity activity, ScreenResolver screens, Context context) {
        super(activity, screens, context);
    }
}
