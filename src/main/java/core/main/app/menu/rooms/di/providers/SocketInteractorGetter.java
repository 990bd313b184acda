/*
 * Gives the rooms graph the socket interactor through a Provider, so the component is consulted
 * only when get() is called, and again on every call.
 */
package core.main.app.menu.rooms.di.providers;

import core.main.app.common.di.components.AppComponent;

import javax.inject.Provider;

/** The component's socketInteractor() for the waiting room's graph. */
public class SocketInteractorGetter implements Provider<com.norbenor.socketio.provider.SocketInteractor> {
    public final AppComponent component;

    public SocketInteractorGetter(AppComponent component) {
        this.component = component;
    }

    @Override
    public com.norbenor.socketio.provider.SocketInteractor get() {
        return component.socketInteractor();
    }
}
