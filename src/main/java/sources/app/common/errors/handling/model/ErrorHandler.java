package sources.app.common.errors.handling.model;

/** sources' name of the app-wide error handler (the application component's one). */
public class ErrorHandler extends com.studio.core.ui.errors.model.ErrorHandler {
}
