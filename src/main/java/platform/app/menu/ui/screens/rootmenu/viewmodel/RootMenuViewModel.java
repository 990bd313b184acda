/*
 * Starts the changelog request when constructed, runs it on the io scheduler and delivers the
 * result on the UI thread into the changeLog live data. onCleared disposes the subscription, so a
 * late answer never reaches a discarded model.
 */
package platform.app.menu.ui.screens.rootmenu.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norbenor.app.common.data.models.ui.ChangeLogModel;

import io.reactivex.disposables.Disposable;
import lib.support.utils.services.common.errors.Errors;
import platform.app.menu.features.changelog.domain.interactor.ChangeLogInteractor;

/** The menu's model: the changelog to show, when there is one. */
public class RootMenuViewModel extends ViewModel {
    /**
     * Holds no value until the request succeeds; on failure the error is reported and nothing is
     * set.
     */
    public final MutableLiveData<ChangeLogModel> changeLog = new MutableLiveData<>();
    private final Disposable disposable;

    public RootMenuViewModel(ChangeLogInteractor interactor) {
        disposable = interactor.changeLog().subscribeOn(interactor.schedulers.io()).observeOn(interactor.schedulers.ui())
                .subscribe(changeLog::setValue, Errors::report);
    }

    @Override
    protected void onCleared() {
        disposable.dispose();
    }
}
