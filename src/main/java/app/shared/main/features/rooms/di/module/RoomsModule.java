package app.shared.main.features.rooms.di.module;

/** The rooms feature's module (it provides nothing beside the component). */
public class RoomsModule {
}
