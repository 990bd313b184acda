package org.project.app.common.domain.usecase.resources;

import io.reactivex.Completable;

import org.project.app.game.creator.domain.ResourcesCheckInteractor;
import org.project.app.game.creator.domain.ResourcesDownloadInteractor;
import org.project.app.game.creator.domain.ResourcesUpdateInteractor;

/** Loads the resource packs a mode names (all the game's when none): checks, downloads what is missing, marks it loaded. */
public class ResourcesLoader {
    public final ResourcesCheckInteractor check;
    public final ResourcesDownloadInteractor download;
    public final ResourcesUpdateInteractor update;

    public ResourcesLoader(ResourcesCheckInteractor check, ResourcesDownloadInteractor download, ResourcesUpdateInteractor update) {
        this.check = check;
        this.download = download;
        this.update = update;
    }

    public Completable load(String mode) {
        return check.check(mode).flatMapCompletable(missing -> download.download(missing).andThen(update.update(missing)));
    }
}
