/*
 * Adapts the component's Rx schedulers provider into a javax.inject Provider whose get() asks the
 * component each time.
 */
package core.main.app.menu.rooms.di.providers;

import core.main.app.common.di.components.AppComponent;

import javax.inject.Provider;

/** The component's schedulers() for the waiting room's graph. */
public class SchedulersGetter implements Provider<com.cardgame.kit.rx.SchedulersProvider> {
    public final AppComponent component;

    public SchedulersGetter(AppComponent component) {
        this.component = component;
    }

    /**
     * Returns the component's object as it is, without caching it.
     */
    @Override
    public com.cardgame.kit.rx.SchedulersProvider get() {
        return component.schedulers();
    }
}
