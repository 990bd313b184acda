/*
 * Adapts AppComponent.schedulers() to a javax.inject.Provider for the chat input's graph. The
 * provided type is written in full because this class has the same simple name.
 */
package com.app.chat.di;

import com.app.base.di.application.components.AppComponent;

import javax.inject.Provider;

/** The component's schedulers() for the chat input's graph. */
public class SchedulersProvider implements Provider<com.cardgame.kit.rx.SchedulersProvider> {
    public final AppComponent component;

    public SchedulersProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public com.cardgame.kit.rx.SchedulersProvider get() {
        // Asks the component again on every get; any reuse of one instance is the component's
        // doing.
        return component.schedulers();
    }
}
