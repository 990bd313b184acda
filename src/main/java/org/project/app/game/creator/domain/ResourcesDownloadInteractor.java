/*
 * Builds one sequential job over the packs to fetch. For each pack a progress report is sent to
 * the helper's progress subject, and then the pack downloads. The next pack starts only after that
 * download completes.
 */
package org.project.app.game.creator.domain;

import com.norbenor.app.common.data.models.ui.progress.ProgressInfo;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import org.project.app.game.creator.domain.usecase.DownloadResourcesUseCase;
import org.project.base.domain.usecase.resources.ResourceEntity;
import org.project.base.domain.usecase.resources.loader.ResourcesHelper;

/** Downloads the packs one after another, telling the progress before each. */
public class ResourcesDownloadInteractor {
    public final DownloadResourcesUseCase useCase;
    public final ResourcesHelper downloadManager;
    public final Scheduler scheduler;

    public ResourcesDownloadInteractor(DownloadResourcesUseCase useCase, ResourcesHelper downloadManager, Scheduler scheduler) {
        this.useCase = useCase;
        this.downloadManager = downloadManager;
        this.scheduler = scheduler;
    }

    public Completable download(List<ResourceEntity> resources) {
        List<Completable> steps = new ArrayList<>();
        for (int i = 0; i < resources.size(); i++) {
            ResourceEntity resource = resources.get(i);
            // The percent is taken from the index before this pack's download, so it stays below
            // 100. With 4 packs the steps report 0, 25, 50 and 75; with 3 they report 0, 33 and
            // 66. An empty list makes no steps.
            int percent = i * 100 / resources.size();
            steps.add(Completable.fromAction(() -> {
                ProgressInfo info = new ProgressInfo(resource.name);
                info.setStatus(downloadManager.text(org.project.app.resources.R.string.creator_loading, resource.name));
                info.setProgress(percent);
                downloadManager.progress.onNext(info);
            }).andThen(useCase.execute(resource)));
        }
        // concat subscribes to each step only after the previous one completes, and it stops at
        // the first error, skipping the packs after it.
        return Completable.concat(steps).subscribeOn(scheduler);
    }
}
