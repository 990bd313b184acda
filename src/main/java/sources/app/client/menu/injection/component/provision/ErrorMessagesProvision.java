/*
 * Gives the application component's error logger. ErrorRendererSource takes a Logger provider of
 * this type and passes the logger on to the error renderer.
 */
package sources.app.client.menu.injection.component.provision;

import h.l.b.d.e.m.Logger;
import javax.inject.Provider;
import sources.app.client.core.injection.component.AppComponent;

/** The screen's Logger, from the application component. */
public class ErrorMessagesProvision implements Provider<Logger> {
    public final AppComponent component;

    public ErrorMessagesProvision(AppComponent component) {
        this.component = component;
    }

    @Override
    public Logger get() {
        return component.errorLogger();
    }
}
