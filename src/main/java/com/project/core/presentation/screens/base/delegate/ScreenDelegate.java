package com.project.core.presentation.screens.base.delegate;

import android.content.Context;

import h.l.b.d.e.m.Logger;
import h.project.base.navigation.NavigatorHolder;
import h.project.base.ui.activity.base.delegate.ActivityDelegate;

/** com.project's name of the base activity's delegate, with the screen's logger. */
public class ScreenDelegate extends ActivityDelegate {
    public final Logger logger;

    public ScreenDelegate(Context context, NavigatorHolder navigatorHolder, Logger logger) {
        super(context, navigatorHolder, context.getResources());
        this.logger = logger;
    }
}
