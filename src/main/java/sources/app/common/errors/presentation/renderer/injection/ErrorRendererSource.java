/*
 * Builds a new error renderer on each get from a Context, the navigator's router and the error
 * logger, each taken from its provider at that call. Only the navigator's router field is passed
 * on, not the navigator itself.
 */
package sources.app.common.errors.presentation.renderer.injection;

import android.content.Context;

import dagger.internal.Factory;
import h.l.b.d.e.m.Logger;
import javax.inject.Provider;
import sources.app.common.errors.presentation.renderer.view.ErrorRenderer;
import sources.app.tools.navigation.Navigator;

public class ErrorRendererSource implements Factory<ErrorRenderer> {
    public final Provider<Context> context;
    public final Provider<Navigator> navigator;
    public final Provider<Logger> errorMessages;

    public ErrorRendererSource(Provider<Context> context, Provider<Navigator> navigator, Provider<Logger> errorMessages) {
        this.context = context;
        this.navigator = navigator;
        this.errorMessages = errorMessages;
    }

    @Override
    public ErrorRenderer get() {
        return new ErrorRenderer(context.get(), navigator.get().router, errorMessages.get());
    }
}
