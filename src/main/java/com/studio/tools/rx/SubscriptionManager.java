package com.studio.tools.rx;

import io.reactivex.functions.Consumer;

/** A view model's subscriptions (the client's RxDisposer). */
public class SubscriptionManager extends app.core.tools.rx.RxDisposer {
    public SubscriptionManager(Consumer<Throwable> onError) {
        super(onError);
    }
}
