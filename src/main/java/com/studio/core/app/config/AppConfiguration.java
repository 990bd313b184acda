package com.studio.core.app.config;

import android.content.Context;

/** What the application's launch tasks are configured with (the application itself). */
public interface AppConfiguration {
    Context getApplicationContext();
}
