/*
 * Builds the room service's view model, reading its repositories and socket interactor from the
 * component at each create call.
 */
package app.shared.main.features.rooms.presentation.service.factory;

import app.shared.main.common.di.component.BaseComponent;
import app.shared.main.features.rooms.presentation.service.state.RoomServiceViewModel;

/** Makes the room service's view model from the component. */
public class RoomsViewModelFactory {
    public final BaseComponent component;

    public RoomsViewModelFactory(BaseComponent component) {
        this.component = component;
    }

    public Object create(Class<?> type) {
        // Compares class identity, so a subclass is rejected too, with IllegalArgumentException.
        if (type != RoomServiceViewModel.class) {
            throw new IllegalArgumentException("Unknown view model " + type);
        }
        // playerId goes in as a method reference, so the component is asked for the id each time
        // it is read.
        return new RoomServiceViewModel(component.roomsRepository(), component.gameRepository(),
                component.socketInteractor(), component::playerId);
    }
}
