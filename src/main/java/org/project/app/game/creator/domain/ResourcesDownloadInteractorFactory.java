/*
 * Dagger factory that builds a new ResourcesDownloadInteractor on each get(). It uses the download
 * use case, the resource helper that serves as download manager, and the scheduler.
 */
package org.project.app.game.creator.domain;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

import java.util.List;

import org.project.app.game.creator.domain.usecase.DownloadResourcesUseCase;
import org.project.base.domain.usecase.resources.loader.ResourcesHelper;

public class ResourcesDownloadInteractorFactory implements Factory<ResourcesDownloadInteractor> {
    public final Provider<DownloadResourcesUseCase> useCase;
    /**
     * Source of both the localized status text and the progress subject that each download step
     * reports to.
     */
    public final Provider<ResourcesHelper> downloadManager;
    public final Provider<Scheduler> scheduler;

    public ResourcesDownloadInteractorFactory(Provider<DownloadResourcesUseCase> useCase, Provider<ResourcesHelper> downloadManager,
                                              Provider<Scheduler> scheduler, Provider<List<String>> gameResources) {
        this.useCase = useCase;
        this.downloadManager = downloadManager;
        this.scheduler = scheduler;
    }

    @Override
    public ResourcesDownloadInteractor get() {
        // Each get() pulls a fresh value from every provider; whether these are shared instances
        // depends on the providers' scoping.
        return new ResourcesDownloadInteractor(useCase.get(), downloadManager.get(), scheduler.get());
    }
}
