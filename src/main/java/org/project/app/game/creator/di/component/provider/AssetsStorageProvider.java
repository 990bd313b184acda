/*
 * Dagger factory for the assets storage binding. It returns the component's resourcesHelper(), the
 * same method that five other provider classes in this package call.
 */
package org.project.app.game.creator.di.component.provider;

import org.project.base.domain.usecase.resources.loader.ResourcesHelper;
import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class AssetsStorageProvider implements Factory<ResourcesHelper> {
    public final AppComponent component;

    public AssetsStorageProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ResourcesHelper get() {
        return component.resourcesHelper();
    }
}
