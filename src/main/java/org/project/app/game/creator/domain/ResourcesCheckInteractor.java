/*
 * Chooses which resource names to check and runs the check use case on the injected scheduler. The
 * result is the subset of packs that still need loading.
 */
package org.project.app.game.creator.domain;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import org.project.app.game.creator.domain.usecase.CheckResourcesUseCase;
import org.project.base.domain.usecase.resources.ResourceEntity;

/** The packs to load: the one a mode names, or (no mode) all the game's. */
public class ResourcesCheckInteractor {
    public final Scheduler scheduler;
    public final List<String> gameResources;
    public final CheckResourcesUseCase useCase;

    public ResourcesCheckInteractor(Scheduler scheduler, List<String> gameResources, CheckResourcesUseCase useCase) {
        this.scheduler = scheduler;
        this.gameResources = gameResources;
        this.useCase = useCase;
    }

    public Single<List<ResourceEntity>> check(String mode) {
        // A null mode checks the whole game list. Any other mode is checked alone as a one-element
        // list, and the game list is then ignored.
        return useCase.execute(mode == null ? gameResources : Collections.singletonList(mode)).subscribeOn(scheduler);
    }
}
