/*
 * Dagger factory for EmailErrorMapper: each get() returns a new mapper built with no arguments, so
 * the AppComponent provider it holds is not asked for a value.
 */
package platform.app.menu.ui.errors.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;
import platform.app.shared.di.component.AppComponent;

public class EmailErrorMapperFactory implements Factory<EmailErrorMapper> {
    public final Provider<AppComponent> auth;

    public EmailErrorMapperFactory(Provider<AppComponent> auth) {
        this.auth = auth;
    }

    @Override
    public EmailErrorMapper get() {
        return new EmailErrorMapper();
    }
}
