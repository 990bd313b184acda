package platform.app.menu.ui.errors.mapper;

import com.norbenor.base.data.exceptions.ServerApiException;

import platform.core.presentation.errors.handling.ErrorResolution;

/** The server's refusal (an address in use), with its message; other errors are not this screen's. */
public class EmailErrorMapper {
    public ErrorResolution map(Throwable error) {
        if (error instanceof ServerApiException && ((ServerApiException) error).message != null) {
            return new ErrorResolution(((ServerApiException) error).message);
        }
        return null;
    }
}
