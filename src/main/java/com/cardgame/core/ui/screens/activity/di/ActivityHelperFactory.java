/*
 * Builds an ActivityHelper for injection from three providers. Each get() asks every provider once
 * and puts the context, screen controller and router into a new helper.
 */
package com.cardgame.core.ui.screens.activity.di;

import android.content.Context;

import com.cardgame.core.ui.screens.activity.helper.ActivityHelper;

import dagger.internal.Factory;
import h.project.base.navigation.router.Router;
import h.project.base.ui.screen.tracking.ScreenController;
import javax.inject.Provider;

public class ActivityHelperFactory implements Factory<ActivityHelper> {
    public final Provider<Context> context;
    public final Provider<ScreenController> screenController;
    public final Provider<Router> router;

    public ActivityHelperFactory(Provider<Context> context, Provider<ScreenController> screenController,
                                 Provider<Router> router) {
        this.context = context;
        this.screenController = screenController;
        this.router = router;
    }

    @Override
    public ActivityHelper get() {
        // BaseActivity.onCreate copies this helper's screenController before calling super, so the
        // helper must be set on the screen before onCreate runs.
        return new ActivityHelper(context.get(), screenController.get(), router.get());
    }
}
