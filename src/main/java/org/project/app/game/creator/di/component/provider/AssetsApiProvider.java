/*
 * Dagger factory for the assets ApiService binding. It returns the component's apiService(), the
 * same method the players and resources API factories call.
 */
package org.project.app.game.creator.di.component.provider;

import h.project.tools.data.network.api.ApiService;
import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class AssetsApiProvider implements Factory<ApiService> {
    public final AppComponent component;

    public AssetsApiProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ApiService get() {
        return component.apiService();
    }
}
