/*
 * Lists the application-wide objects the chat input's graph reads. ChatRepositoryProvider,
 * ResourceManagerProvider and SchedulersProvider each forward exactly one of these accessors.
 */
package com.app.base.di.application.components;

import android.content.res.Resources;

import com.app.base.presentation.base.presenter.ActivityPresenter;
import com.app.core.routing.MessageRouter;

/** The chat input's component, as it reads it. */
public interface AppComponent {
    ActivityPresenter activityPresenter();

    MessageRouter messageRouter();

    app.rooms.RoomsRepository roomsRepository();

    com.cardgame.kit.rx.SchedulersProvider schedulers();

    Resources resources();
}
