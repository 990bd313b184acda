package app.shared.core.errors.handling.base;

/** The room service's name for the app-wide error handler. */
public class ErrorHandler extends core.main.base.presentation.common.errors.ErrorHandler {
}
