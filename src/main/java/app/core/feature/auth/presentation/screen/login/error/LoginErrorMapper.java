package app.core.feature.auth.presentation.screen.login.error;

import android.content.res.Resources;

import app.core.common.ui.error.handler.ErrorInfo;
import com.norbenor.base.data.exceptions.ServerApiException;

/** The server's refusal of a social sign-in, with its message; other errors are not this screen's. */
public class LoginErrorMapper {
    public final Resources strings;

    public LoginErrorMapper(Resources strings) {
        this.strings = strings;
    }

    public ErrorInfo map(Throwable throwable) {
        if (throwable instanceof ServerApiException && ((ServerApiException) throwable).message != null) {
            return new ErrorInfo(((ServerApiException) throwable).message);
        }
        return null;
    }
}
