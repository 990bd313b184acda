package app.core.common.ui.error.handler;

/** The app-wide error handler under the login screens' name (one component hands on all). */
public class ErrorHandler extends com.core.base.error.handling.common.ErrorHandler {
}
