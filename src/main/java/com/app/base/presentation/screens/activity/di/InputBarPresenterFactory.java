package com.app.base.presentation.screens.activity.di;

import com.app.base.presentation.screens.activity.presenter.InputBarPresenter;

import javax.inject.Provider;

/** Makes the chat input bar's presenter (its providers are the graph's; it reads none). */
public class InputBarPresenterFactory implements Provider<InputBarPresenter> {
    public InputBarPresenterFactory(Provider<?> chatRepository, Provider<?> schedulers, Provider<?> resourceManager) {
    }

    @Override
    public InputBarPresenter get() {
        return new InputBarPresenter();
    }
}
