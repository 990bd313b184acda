package app.core.feature.auth.presentation.screen.reset.error;

import android.content.res.Resources;

import app.core.common.ui.error.handler.ErrorInfo;
import com.norbenor.base.data.exceptions.ServerApiException;

/** The server's refusal of the new password (an expired link), with its message; other errors are not this screen's. */
public class ResetPasswordErrorMapper {
    public final Resources strings;

    public ResetPasswordErrorMapper(Resources strings) {
        this.strings = strings;
    }

    public ErrorInfo map(Throwable throwable) {
        if (throwable instanceof ServerApiException && ((ServerApiException) throwable).message != null) {
            return new ErrorInfo(((ServerApiException) throwable).message);
        }
        return null;
    }
}
