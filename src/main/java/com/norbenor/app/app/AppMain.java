/*
 * Application entry point that configures itself, adding an AppInitTask built from that
 * configuration to the launcher's tasks after base setup, and only then launches, so the task is
 * already queued.
 */
package com.norbenor.app.app;

import com.studio.app.base.BaseApp;
import com.studio.app.init.tasks.AppInitTask;
import com.studio.core.app.config.AppConfiguration;
import com.studio.core.app.launch.DefaultAppLauncher;

public class AppMain extends BaseApp {

    @Override
    public void start() {
        configure(this);
        ((DefaultAppLauncher) launcher).launch();
    }

    @Override
    public void configure(AppConfiguration configuration) {
        super.configure(configuration);
        ((DefaultAppLauncher) launcher).tasks.add(new AppInitTask(configuration));
    }
}
