/*
 * Adapts AppComponent.resources() to a javax.inject.Provider so that the chat input's graph can
 * take the app's Resources through get.
 */
package com.app.chat.di;

import com.app.base.di.application.components.AppComponent;

import javax.inject.Provider;

/** The component's resources() for the chat input's graph. */
public class ResourceManagerProvider implements Provider<android.content.res.Resources> {
    public final AppComponent component;

    public ResourceManagerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public android.content.res.Resources get() {
        // Asks the component again on every get, so whether one Resources object is shared is up
        // to the component.
        return component.resources();
    }
}
