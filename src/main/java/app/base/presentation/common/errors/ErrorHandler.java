package app.base.presentation.common.errors;

/** The game screen's name for the app-wide error handler. */
public class ErrorHandler extends com.studio.core.ui.errors.model.ErrorHandler {
}
