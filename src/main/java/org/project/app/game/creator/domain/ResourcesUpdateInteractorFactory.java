/*
 * Dagger factory that builds a new ResourcesUpdateInteractor on each get(). It passes the
 * scheduler and the update use case in the order the interactor's constructor takes them.
 */
package org.project.app.game.creator.domain;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

import java.util.List;

import org.project.app.game.creator.domain.usecase.UpdateResourcesUseCase;

public class ResourcesUpdateInteractorFactory implements Factory<ResourcesUpdateInteractor> {
    public final Provider<Scheduler> scheduler;
    /**
     * Gives the use case that saves each pack's version through the resource helper.
     */
    public final Provider<UpdateResourcesUseCase> useCase;

    public ResourcesUpdateInteractorFactory(Provider<Scheduler> scheduler, Provider<List<String>> gameResources,
                                            Provider<UpdateResourcesUseCase> useCase) {
        this.scheduler = scheduler;
        this.useCase = useCase;
    }

    @Override
    public ResourcesUpdateInteractor get() {
        return new ResourcesUpdateInteractor(scheduler.get(), useCase.get());
    }
}
