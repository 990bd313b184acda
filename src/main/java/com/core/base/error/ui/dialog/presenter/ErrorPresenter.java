/*
 * BaseActivity.onError calls present when the error handler returns false. It logs the throwable,
 * then shows its message in a long Toast.
 */
package com.core.base.error.ui.dialog.presenter;

import android.content.Context;
import android.widget.Toast;

import com.core.tools.routing.Router;

import h.l.b.d.e.m.Logger;

/** Shows an error that nothing else handled. */
public class ErrorPresenter {
    public final Context context;
    public final Router router;
    public final Logger logger;

    public ErrorPresenter(Context context, Router router, Logger logger) {
        this.context = context;
        this.router = router;
        this.logger = logger;
    }

    public void present(Throwable throwable) {
        Logger.logException(throwable);
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(context, String.valueOf(throwable.getMessage()), Toast.LENGTH_LONG).show();
    }
}
