/*
 * Dagger factory that hands out the app component's Context. get() calls context() on every
 * request and leaves lifetime to the component.
 */
package org.project.app.game.creator.di.component.provider;

import android.content.Context;

import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class ActivityStateProvider implements Factory<Context> {
    public final AppComponent component;

    public ActivityStateProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Context get() {
        return component.context();
    }
}
