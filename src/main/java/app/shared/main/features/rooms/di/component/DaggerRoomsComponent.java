package app.shared.main.features.rooms.di.component;

import app.shared.main.common.di.component.BaseComponent;
import app.shared.main.common.di.modules.provider.ServiceModule;
import app.shared.main.features.rooms.di.module.RoomsModule;
import app.shared.main.features.rooms.presentation.service.factory.RoomsViewModelFactory;
import app.shared.main.features.rooms.presentation.service.notification.RoomNotificationFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The rooms feature's component as the room service builds it (written by hand in the shape of
 * Dagger's generated class, whose source is not in the project): the service's view-model factory
 * and notification factory, each made once.
 */
public final class DaggerRoomsComponent {
    public final BaseComponent baseComponent;
    public final Provider<RoomsViewModelFactory> roomsViewModelFactoryProvider;
    public final Provider<RoomNotificationFactory> roomNotificationFactoryProvider;

    public DaggerRoomsComponent(RoomsModule roomsModule, ServiceModule serviceModule, BaseComponent baseComponent, Object unused) {
        this.baseComponent = baseComponent;
        roomsViewModelFactoryProvider = DoubleCheck.provider(() -> new RoomsViewModelFactory(baseComponent));
        roomNotificationFactoryProvider = DoubleCheck.provider(RoomNotificationFactory::new);
    }
}
