/*
 * Adds no behaviour to the base delegate. Its one constructor hands the context, navigator holder
 * and resources straight to the superclass.
 */
package com.cardgame.core.ui.delegate.impl;

import android.content.Context;
import android.content.res.Resources;

import h.project.base.navigation.NavigatorHolder;

/** com.cardgame's name of the base activity's delegate (h.project's). */
public class ActivityDelegate extends h.project.base.ui.activity.base.delegate.ActivityDelegate {
    public ActivityDelegate(Context context, NavigatorHolder navigatorHolder, Resources resources) {
        super(context, navigatorHolder, resources);
    }
}
