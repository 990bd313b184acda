/*
 * Builds one application component from the application's context and registers that single object
 * in the shared ComponentHolder under thirteen class keys. Every screen family that looks up its
 * own component type therefore gets the same instance. The only input is the configuration's
 * context, and the environment handed to the component depends on whether the app is built
 * debuggable.
 */
package com.studio.app.init.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.cardgame.app.main.di.component.AppDependencies;
import com.norbenor.app.app.ApplicationComponent;
import com.studio.core.app.config.AppConfiguration;
import com.studio.core.app.launch.AppTask;

import h.project.app.injection.components.application.AppComponent;
import h.project.base.core.ComponentHolder;
import h.project.base.core.config.AppEnvironment;

/** Builds the application component and registers it in the registries the screens read. */
public class AppInitTask implements AppTask {
    public final AppConfiguration configuration;

    /**
     * The configuration is only stored here; its context is read when run is called, not when the
     * task is built.
     */
    public AppInitTask(AppConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void run() {
        Context context = configuration.getApplicationContext();
        // Tests just the FLAG_DEBUGGABLE bit of the manifest flags, so other bits set in flags do
        // not change the result.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The environment gets the negation, so a debuggable build passes false and a
        // non-debuggable build passes true.
        ApplicationComponent component = new ApplicationComponent(context, new AppEnvironment(!debuggable));
        ComponentHolder.getInstance().putComponent(AppComponent.class, component);
        ComponentHolder.getInstance().putComponent(AppDependencies.class, component);
        // Several keys are distinct types that share the simple name AppComponent, so the fully
        // qualified name is what keeps each key separate.
        ComponentHolder.getInstance().putComponent(platform.app.shared.di.component.AppComponent.class, component);
        ComponentHolder.getInstance().putComponent(com.core.app.common.di.component.AppComponent.class, component);
        ComponentHolder.getInstance().putComponent(app.core.feature.shared.di.component.AppComponent.class, component);
        ComponentHolder.getInstance().putComponent(com.studio.app.di.components.user.UserComponent.class, component);
        ComponentHolder.getInstance().putComponent(com.project.app.injection.components.menu.MenuComponent.class, component);
        ComponentHolder.getInstance().putComponent(sources.app.client.core.injection.component.AppComponent.class, component);
        ComponentHolder.getInstance().putComponent(core.main.app.common.di.components.AppComponent.class, component);
        ComponentHolder.getInstance().putComponent(app.shared.main.common.di.component.BaseComponent.class, component);
        ComponentHolder.getInstance().putComponent(com.app.base.di.application.components.AppComponent.class, component);
        ComponentHolder.getInstance().putComponent(org.project.app.common.di.component.AppComponent.class, component);
        ComponentHolder.getInstance().putComponent(org.project.base.data.di.component.BaseDataComponent.class, component);
    }
}
