/*
 * Hands the user e-mail graph the app component's context through the Factory interface. The
 * context is looked up on the component at every get call.
 */
package platform.app.menu.di.component.dependencies;

import android.content.Context;
import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class UserEmailKeyboardDependency implements Factory<Context> {
    public final AppComponent component;

    public UserEmailKeyboardDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public Context get() {
        return component.context();
    }
}
