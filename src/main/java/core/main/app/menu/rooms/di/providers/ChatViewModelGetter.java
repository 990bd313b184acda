/*
 * Turns the app component into a javax.inject Provider of the chat view model, so the lookup waits
 * until get() is called.
 */
package core.main.app.menu.rooms.di.providers;

import core.main.app.common.di.components.AppComponent;

import javax.inject.Provider;

/** The component's chatViewModel() for the waiting room's graph. */
public class ChatViewModelGetter implements Provider<core.main.base.viewmodels.shared.chat.ChatViewModel> {
    public final AppComponent component;

    public ChatViewModelGetter(AppComponent component) {
        this.component = component;
    }

    /**
     * Asks the component again on every call; nothing is cached here.
     */
    @Override
    public core.main.base.viewmodels.shared.chat.ChatViewModel get() {
        return component.chatViewModel();
    }
}
