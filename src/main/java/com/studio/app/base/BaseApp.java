package com.studio.app.base;

import android.app.Application;

import com.studio.core.app.config.AppConfiguration;
import com.studio.core.app.launch.AppLauncher;
import com.studio.core.app.launch.DefaultAppLauncher;

/**
 * The client's base application: when created it configures its launcher (the application is its
 * own configuration) and launches it.
 */
public abstract class BaseApp extends Application implements AppConfiguration {
    public AppLauncher launcher;

    @Override
    public void onCreate() {
        super.onCreate();
        start();
    }

    public void start() {
        configure(this);
        launcher.launch();
    }

    public void configure(AppConfiguration configuration) {
        launcher = new DefaultAppLauncher();
    }
}
