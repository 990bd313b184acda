package sources.app.common.errors.presentation.renderer.view;

import android.content.Context;

import com.core.base.error.ui.dialog.presenter.ErrorPresenter;
import com.core.tools.routing.Router;

import h.l.b.d.e.m.Logger;

/** sources' name of the presenter of an error that nothing else handled. */
public class ErrorRenderer extends ErrorPresenter {
    public ErrorRenderer(Context context, Router router, Logger logger) {
        super(context, router, logger);
    }
}
