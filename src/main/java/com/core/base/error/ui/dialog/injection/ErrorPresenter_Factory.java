/*
 * Builds an ErrorPresenter from the context, router and logger its three providers give when get
 * is called. The providers are kept as given and asked only inside get.
 */
package com.core.base.error.ui.dialog.injection;

import android.content.Context;

import com.core.base.error.ui.dialog.presenter.ErrorPresenter;
import com.core.tools.routing.Router;

import dagger.internal.Factory;
import h.l.b.d.e.m.Logger;
import javax.inject.Provider;

public class ErrorPresenter_Factory implements Factory<ErrorPresenter> {
    public final Provider<Context> context;
    public final Provider<Router> router;
    public final Provider<Logger> logger;

    public ErrorPresenter_Factory(Provider<Context> context, Provider<Router> router, Provider<Logger> logger) {
        this.context = context;
        this.router = router;
        this.logger = logger;
    }

    @Override
    public ErrorPresenter get() {
        // Arguments follow ErrorPresenter's constructor order: context, router, logger.
        return new ErrorPresenter(context.get(), router.get(), logger.get());
    }
}
