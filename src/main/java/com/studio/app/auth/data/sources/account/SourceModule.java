/*
 * Builds a new AccountSource on each get from two modules: the API service comes through the
 * network module's component and the preferences through the storage module's component.
 */
package com.studio.app.auth.data.sources.account;

import com.studio.app.auth.di.component.providers.AccountNetworkSourceModule;
import com.studio.app.auth.di.component.providers.AccountStorageSourceModule;

import dagger.internal.Factory;

/** The confirm screen's account source, on the network's and the storage's parts. */
public class SourceModule implements Factory<AccountSource> {
    public final AccountNetworkSourceModule network;
    public final AccountStorageSourceModule storage;

    public SourceModule(AccountNetworkSourceModule network, AccountStorageSourceModule storage) {
        this.network = network;
        this.storage = storage;
    }

    @Override
    public AccountSource get() {
        // Each source keeps its own last token, so sources built here share none.
        return new AccountSource(network.component.apiService(), storage.component.preferences());
    }
}
