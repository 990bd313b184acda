/*
 * Builds a new ConfirmViewModel on each get around the AccountSource its provider returns at that
 * moment; the view model's retry resends that source's last token.
 */
package com.studio.app.auth.ui.screens.confirm.viewmodel;

import com.studio.app.auth.data.sources.account.AccountSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public class ConfirmViewModelProvider implements Factory<ConfirmViewModel> {
    public final Provider<AccountSource> source;

    public ConfirmViewModelProvider(Provider<AccountSource> source) {
        this.source = source;
    }

    @Override
    public ConfirmViewModel get() {
        return new ConfirmViewModel(source.get());
    }
}
