package com.studio.core.app.launch;

import java.util.ArrayList;
import java.util.List;

/** Runs its tasks in the order they were added. */
public class DefaultAppLauncher implements AppLauncher {
    public final List<AppTask> tasks = new ArrayList<>();

    @Override
    public void launch() {
        for (AppTask task : tasks) {
            task.run();
        }
    }
}
