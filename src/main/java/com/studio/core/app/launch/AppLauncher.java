/*
 * Starts the application; DefaultAppLauncher runs its tasks in order.
 */
package com.studio.core.app.launch;

public interface AppLauncher {
    void launch();
}
