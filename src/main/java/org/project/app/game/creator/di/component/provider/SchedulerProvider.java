/*
 * Dagger factory that returns the app component's scheduler(). The interactors and RoomLoader here
 * each take a Scheduler and subscribe their work on it.
 */
package org.project.app.game.creator.di.component.provider;

import io.reactivex.Scheduler;
import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class SchedulerProvider implements Factory<Scheduler> {
    public final AppComponent component;

    public SchedulerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Scheduler get() {
        return component.scheduler();
    }
}
