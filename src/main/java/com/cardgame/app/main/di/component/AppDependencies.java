package com.cardgame.app.main.di.component;

import com.cardgame.core.ui.delegate.impl.ActivityDelegate;

import h.project.app.injection.components.application.AppComponent;

/** The application component as the statistics screen reads it (com.cardgame's registry). */
public interface AppDependencies extends AppComponent {
    ActivityDelegate activityDelegate();
}
