/*
 * Declares the accessors that the waiting room's graph pulls its shared objects from. The Getter
 * providers in the rooms package each wrap one accessor and call it on every get(), so what they
 * hand out depends on how the component implements it.
 */
package core.main.app.common.di.components;

import app.game.GameRepository;
import app.rooms.RoomsRepository;
import app.settings.FilterRepository;

import com.norbenor.socketio.provider.SocketInteractor;

/** The lobby's and the waiting room's component, as they read it. */
public interface AppComponent {
    SocketInteractor socketInteractor();

    RoomsRepository roomsRepository();

    GameRepository gameRepository();

    FilterRepository filterRepository();

    core.main.base.presentation.common.errors.ErrorHandler errorHandler();

    core.main.base.navigation.app.Navigator navigator();

    core.main.base.presentation.common.dialogs.DialogProvider dialogProvider();

    core.main.tools.routing.RouterHolder routerHolder();

    core.main.app.common.data.repository.rooms.RoomConfigProvider roomConfigProvider();

    core.main.json.JsonConverter jsonConverter();

    core.main.base.viewmodels.shared.chat.ChatViewModel chatViewModel();

    core.main.base.viewmodels.shared.users.UserViewModel userViewModel();

    android.content.res.Resources resources();

    com.cardgame.kit.rx.SchedulersProvider schedulers();

    /**
     * UserRepositoryGetter hands this out to the graph.
     */
    h.project.base.data.preferences.Preferences preferences();
}
