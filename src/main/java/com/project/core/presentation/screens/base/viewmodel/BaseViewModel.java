package com.project.core.presentation.screens.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.project.tools.rx.RxSubscriber;

import io.reactivex.CompletableTransformer;

/** A com.project screen's view model: its calls' subscriptions, progress and errors (for the screen's onError). */
public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    public final RxSubscriber subscriber = new RxSubscriber(errorEvent::setValue);

    /** Shows the progress while the call runs (on the main thread). */
    public CompletableTransformer progressTransformer() {
        return upstream -> upstream.doOnSubscribe(d -> progress.setValue(true)).doFinally(() -> progress.setValue(false));
    }

    @Override
    protected void onCleared() {
        subscriber.dispose();
    }
}
