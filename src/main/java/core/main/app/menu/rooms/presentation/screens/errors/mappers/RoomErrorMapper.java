package core.main.app.menu.rooms.presentation.screens.errors.mappers;

import com.tool.network.data.ServerSocketException;

import core.main.base.presentation.common.errors.ErrorModel;

/** A room error from the game server: its message and code; other errors are not the room's. */
public class RoomErrorMapper {
    public ErrorModel map(Throwable throwable) {
        if (throwable instanceof ServerSocketException) {
            return new ErrorModel(throwable.getMessage(), ((ServerSocketException) throwable).code);
        }
        return null;
    }

    public ErrorModel parse(Throwable throwable) {
        return map(throwable);
    }
}
