package com.studio.core.app.launch;

/** One step of the application's launch. */
public interface AppTask {
    void run();
}
