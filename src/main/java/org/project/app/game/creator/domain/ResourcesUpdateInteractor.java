/*
 * Records each downloaded pack as loaded by running the update use case on every entry, one at a
 * time, on the injected scheduler.
 */
package org.project.app.game.creator.domain;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import org.project.app.game.creator.domain.usecase.UpdateResourcesUseCase;
import org.project.base.domain.usecase.resources.ResourceEntity;

/** Marks the downloaded packs as loaded. */
public class ResourcesUpdateInteractor {
    public final Scheduler scheduler;
    public final UpdateResourcesUseCase useCase;

    public ResourcesUpdateInteractor(Scheduler scheduler, UpdateResourcesUseCase useCase) {
        this.scheduler = scheduler;
        this.useCase = useCase;
    }

    public Completable update(List<ResourceEntity> resources) {
        // concatMapCompletable waits for one pack's save before starting the next and stops at the
        // first error. An empty list completes at once.
        return Observable.fromIterable(resources).concatMapCompletable(useCase::execute).subscribeOn(scheduler);
    }
}
