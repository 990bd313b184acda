package com.studio.app.auth.ui.screens.confirm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.core.common.ui.base.viewmodel.BaseViewModel;
import com.norbenor.base.data.exceptions.ServerApiException;
import com.studio.app.auth.data.sources.account.AccountSource;
import com.studio.tools.rx.SchedulersProvider;
import com.studio.tools.rx.SubscriptionManager;

import io.reactivex.schedulers.Schedulers;

/**
 * The account's confirmation: confirmed or not (the screen's two states), a retry with the same
 * token, and the check-e-mail event once a new link was mailed.
 */
public class ConfirmViewModel extends BaseViewModel {
    public final AccountSource interactor;
    public final MutableLiveData<Boolean> confirmed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> checkEmailEvent = new MutableLiveData<>();
    public final SubscriptionManager subscriptions = new SubscriptionManager(errorEvent::setValue);
    public final SchedulersProvider schedulers = new SchedulersProvider();

    public ConfirmViewModel(AccountSource interactor) {
        this.interactor = interactor;
    }

    public void onConfirmComplete() {
        confirmed.setValue(true);
    }

    /** An account already confirmed is no failure: it is confirmed (the screen's dialog says it was already, code 234). */
    public void onConfirmError(Throwable error) {
        Integer serverCode = error instanceof ServerApiException ? ((ServerApiException) error).serverCode : null;
        confirmed.setValue(serverCode != null && serverCode == ServerApiException.ServerCodes.ALREADY_CONFIRMED_ACCOUNT);
    }

    public void onResendComplete() {
        checkEmailEvent.setValue(true);
    }

    public void onResendError(Throwable error) {
        onConfirmError(error);
    }

    public void retry() {
        subscriptions.subscribe(h.e.b.a.a.p0(Schedulers.io(), interactor.confirmAccount(interactor.token))
                .doOnError(this::onConfirmError).compose(withProgress()), this::onConfirmComplete, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        subscriptions.dispose();
    }
}
