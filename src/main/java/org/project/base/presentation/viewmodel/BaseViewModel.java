package org.project.base.presentation.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.core.tools.rx.SubscriptionManager;

/** The game creator's view-model base: its calls' errors are posted for the screen to show. */
public class BaseViewModel extends ViewModel {
    public final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();
    public final SubscriptionManager subscriptions = new SubscriptionManager(errorEvent::setValue);

    @Override
    protected void onCleared() {
        subscriptions.dispose();
    }
}
