package com.cardgame.core.ui.screens.activity.helper;

import android.content.Context;

import h.project.base.navigation.router.Router;
import h.project.base.ui.screen.tracking.ScreenController;

/** What com.cardgame's base activity is given beside its delegate: the screen tracking and the router. */
public class ActivityHelper {
    public final Context context;
    public final ScreenController screenController;
    public final Router router;

    public ActivityHelper(Context context, ScreenController screenController, Router router) {
        this.context = context;
        this.screenController = screenController;
        this.router = router;
    }
}
