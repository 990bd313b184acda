package app.core.common.ui.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.tools.rx.RxDisposer;

import io.reactivex.CompletableTransformer;

/**
 * A login screen's view model: its calls' errors for the screen's handleError, the result code
 * that closes the screen, and the calls' progress.
 */
public class BaseViewModel extends ViewModel {
    public final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Integer> resultEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    public final RxDisposer disposer = new RxDisposer(errorEvent::setValue);

    /** Shows the progress while the call runs (on the main thread, after its schedulers). */
    public CompletableTransformer withProgress() {
        return upstream -> upstream.doOnSubscribe(d -> progress.setValue(true)).doFinally(() -> progress.setValue(false));
    }

    @Override
    protected void onCleared() {
        disposer.dispose();
    }
}
