/*
 * Hands one pack's download to the resources repository unchanged, so the returned Completable's
 * timing and errors are the repository's.
 */
package org.project.app.game.creator.domain.usecase;

import io.reactivex.Completable;

import org.project.base.domain.usecase.resources.ResourceEntity;
import org.project.base.domain.usecase.resources.ResourcesRepository;

/** Downloads a pack into its file. */
public class DownloadResourcesUseCase {
    public final ResourcesRepository repository;

    public DownloadResourcesUseCase(ResourcesRepository repository) {
        this.repository = repository;
    }

    public Completable execute(ResourceEntity resource) {
        return repository.download(resource);
    }
}
