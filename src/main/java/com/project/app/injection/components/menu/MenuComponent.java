package com.project.app.injection.components.menu;

import com.project.core.presentation.errors.handling.ErrorHandler;
import com.project.core.session.holder.SessionHolder;
import com.project.tools.routing.Router;

import h.l.b.d.e.m.Logger;

/** The application component as the profile and password screens read it (com.project's registry). */
public interface MenuComponent extends h.project.app.injection.components.application.AppComponent {
    ErrorHandler getErrorHandler();

    Router getRouter();

    SessionHolder getSessionHolder();

    Logger errorLogger();
}
