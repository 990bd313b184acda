/*
 * Hands the user e-mail graph the app component's resources through the Factory interface. They
 * are looked up on the component at every get call.
 */
package platform.app.menu.di.component.dependencies;

import android.content.res.Resources;
import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class UserEmailResourcesDependency implements Factory<Resources> {
    public final AppComponent component;

    public UserEmailResourcesDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public Resources get() {
        return component.resources();
    }
}
