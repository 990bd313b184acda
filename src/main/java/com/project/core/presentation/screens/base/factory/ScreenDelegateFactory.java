/*
 * Builds a ScreenDelegate for injection from three providers held since construction; each get
 * call reads all three providers and returns a new delegate, so nothing is cached here.
 */
package com.project.core.presentation.screens.base.factory;

import android.content.Context;

import com.project.core.presentation.screens.base.delegate.ScreenDelegate;

import dagger.internal.Factory;
import h.l.b.d.e.m.Logger;
import h.project.base.navigation.NavigatorHolder;
import javax.inject.Provider;

public class ScreenDelegateFactory implements Factory<ScreenDelegate> {
    public final Provider<Context> context;
    public final Provider<NavigatorHolder> navigatorHolder;
    public final Provider<Logger> logger;

    public ScreenDelegateFactory(Provider<Context> context, Provider<NavigatorHolder> navigatorHolder, Provider<Logger> logger) {
        this.context = context;
        this.navigatorHolder = navigatorHolder;
        this.logger = logger;
    }

    @Override
    public ScreenDelegate get() {
        // The context is read once and passed in; the delegate also takes its resources from that
        // same context.
        return new ScreenDelegate(context.get(), navigatorHolder.get(), logger.get());
    }
}
