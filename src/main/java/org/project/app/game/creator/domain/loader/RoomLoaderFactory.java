/*
 * Dagger factory that builds a new RoomLoader on each get(), handing it the scheduler on which the
 * loader resolves the game to play.
 */
package org.project.app.game.creator.domain.loader;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public class RoomLoaderFactory implements Factory<RoomLoader> {
    public final Provider<Scheduler> scheduler;

    public RoomLoaderFactory(Provider<Scheduler> scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public RoomLoader get() {
        return new RoomLoader(scheduler.get());
    }
}
