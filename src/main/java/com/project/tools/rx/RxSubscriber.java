package com.project.tools.rx;

import io.reactivex.functions.Consumer;

/** com.project's name of a view model's subscriptions. */
public class RxSubscriber extends platform.tools.rx.RxSubscriber {
    public RxSubscriber(Consumer<Throwable> onError) {
        super(onError);
    }
}
