/*
 * Wraps saving a pack's version in a Completable that calls storage.saveVersion only when
 * subscribed. It completes when the call returns and errors if the call throws.
 */
package org.project.app.game.creator.domain.usecase;

import io.reactivex.Completable;

import org.project.base.domain.usecase.resources.ResourceEntity;
import org.project.base.domain.usecase.resources.loader.ResourcesHelper;

/** Marks a downloaded pack as loaded at its version. */
public class UpdateResourcesUseCase {
    public final ResourcesHelper storage;

    public UpdateResourcesUseCase(ResourcesHelper storage) {
        this.storage = storage;
    }

    public Completable execute(ResourceEntity resource) {
        return Completable.fromAction(() -> storage.saveVersion(resource));
    }
}
