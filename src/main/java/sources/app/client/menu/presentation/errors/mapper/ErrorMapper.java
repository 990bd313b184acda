/*
 * Turns a server API exception that carries a message into an ErrorInfo, and returns null for
 * anything else.
 */
package sources.app.client.menu.presentation.errors.mapper;

import android.content.Context;

import com.norbenor.base.data.exceptions.ServerApiException;

import sources.app.common.errors.handling.model.ErrorInfo;

/** The server's refusal, with its message; other errors are not this screen's. */
public class ErrorMapper {
    public final Context resources;

    public ErrorMapper(Context resources) {
        this.resources = resources;
    }

    public ErrorInfo mapError(Throwable throwable) {
        // A null throwable fails the instanceof test and so also yields null.
        if (throwable instanceof ServerApiException && ((ServerApiException) throwable).message != null) {
            ServerApiException error = (ServerApiException) throwable;
            // The server's own code wins when present. For example, message "Name taken" with
            // serverCode null and code 409 gives ErrorInfo("Name taken", 409).
            return new ErrorInfo(error.message, error.serverCode == null ? error.code : error.serverCode);
        }
        return null;
    }
}
