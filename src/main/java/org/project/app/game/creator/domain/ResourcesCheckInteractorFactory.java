/*
 * Dagger factory that builds a new ResourcesCheckInteractor on each get(). It takes the scheduler,
 * the game's resource name list and the check use case from their providers.
 */
package org.project.app.game.creator.domain;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

import java.util.List;

import org.project.app.game.creator.domain.usecase.CheckResourcesUseCase;

public class ResourcesCheckInteractorFactory implements Factory<ResourcesCheckInteractor> {
    public final Provider<Scheduler> scheduler;
    /**
     * The full list of resource names, which the interactor uses only when check receives a null
     * mode.
     */
    public final Provider<List<String>> gameResources;
    public final Provider<CheckResourcesUseCase> useCase;

    public ResourcesCheckInteractorFactory(Provider<Scheduler> scheduler, Provider<List<String>> gameResources,
                                           Provider<CheckResourcesUseCase> useCase) {
        this.scheduler = scheduler;
        this.gameResources = gameResources;
        this.useCase = useCase;
    }

    @Override
    public ResourcesCheckInteractor get() {
        return new ResourcesCheckInteractor(scheduler.get(), gameResources.get(), useCase.get());
    }
}
