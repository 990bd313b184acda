package platform.core.presentation.activity.base.helper;

import android.content.res.Resources;

import h.project.base.navigation.router.Router;
import platform.core.presentation.errors.handling.ErrorHandler;

/** What platform's base activity is given beside its screen's parts: resources, the router, the error handler. */
public class ScreenHelper {
    public final Resources resources;
    public final Router router;
    public final ErrorHandler errorHandler;

    public ScreenHelper(Resources resources, Router router, ErrorHandler errorHandler) {
        this.resources = resources;
        this.router = router;
        this.errorHandler = errorHandler;
    }
}
