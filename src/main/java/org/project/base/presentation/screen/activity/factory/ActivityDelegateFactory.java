/*
 * Creates ActivityDelegate instances for the dependency graph from three providers: the context,
 * the navigator holder and the resources.
 */
package org.project.base.presentation.screen.activity.factory;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import h.project.base.navigation.NavigatorHolder;
import javax.inject.Provider;

import org.project.base.presentation.screen.activity.delegate.ActivityDelegate;

public class ActivityDelegateFactory implements Factory<ActivityDelegate> {
    public final Provider<Context> context;
    public final Provider<NavigatorHolder> navigatorHolder;
    public final Provider<Resources> resources;

    public ActivityDelegateFactory(Provider<Context> context, Provider<NavigatorHolder> navigatorHolder,
                                   Provider<Resources> resources) {
        this.context = context;
        this.navigatorHolder = navigatorHolder;
        this.resources = resources;
    }

    @Override
    public ActivityDelegate get() {
        // Each call builds a new delegate and reads each provider once, in constructor argument
        // order.
        return new ActivityDelegate(context.get(), navigatorHolder.get(), resources.get());
    }
}
