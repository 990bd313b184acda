package com.cardgame.core.di.providers.component;

/** The component a screen's dialog module is built from (h.e.b.a.a.o0). */
public class ComponentProvider extends com.studio.core.di.components.holder.ComponentHolder {
    public final Object component;

    public ComponentProvider(Object component) {
        this.component = component;
    }
}
