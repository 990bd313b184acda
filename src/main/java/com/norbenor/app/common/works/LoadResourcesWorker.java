/*
 * WorkManager worker that loads resources for the input's "mode" through the injected
 * ResourcesLoader and turns the outcome into a success or failure result. Fields are injected in
 * the constructor, so resourcesLoader is set before WorkManager calls createWork.
 */
package com.norbenor.app.common.works;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

import javax.inject.Inject;

import org.project.app.common.di.component.AppComponent;
import org.project.app.common.domain.usecase.resources.ResourcesLoader;
import org.project.base.di.Injector;
import org.project.base.domain.usecase.resources.loader.ResourcesHelper;

public class LoadResourcesWorker extends RxWorker {

    /**
     * Null when the input data has no "mode" entry; passed to load unchanged.
     */
    public final String mode;

    @Inject
    public ResourcesLoader resourcesLoader;
    @Inject
    public ResourcesHelper injectedHelper;

    public LoadResourcesWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        Injector.getInstance().getComponent(AppComponent.class).inject(this);
        mode = workerParams.getInputData().getString("mode");
    }

    /** Loads the packs the mode names (all the game's when none): 0 when they are loaded, 1 when not. */
    @Override
    public Single<ListenableWorker.Result> createWork() {
        // Completion becomes 0 and any error becomes 1, so the Single itself never errors and a
        // failed load ends as Result.failure rather than an exception.
        return resourcesLoader.load(mode).toSingleDefault(0).onErrorReturnItem(1).map(LoadResourcesWorker::toResult);
    }

    // 0 means the work succeeded, anything else that it failed
    public static ListenableWorker.Result toResult(Integer resultMode) {
        return resultMode == 0 ? ListenableWorker.Result.success() : ListenableWorker.Result.failure();
    }
}
