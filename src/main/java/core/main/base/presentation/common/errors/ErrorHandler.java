package core.main.base.presentation.common.errors;

/** The waiting room's name for the app-wide error handler. */
public class ErrorHandler extends sources.app.common.errors.handling.model.ErrorHandler {
}
