/*
 * Dagger factory supplying the list of game resource names for the assets config binding. The list
 * is read from the component's gameResources() on each get().
 */
package org.project.app.game.creator.di.component.provider;

import java.util.List;

import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class AssetsConfigProvider implements Factory<List<String>> {
    public final AppComponent component;

    public AssetsConfigProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public List<String> get() {
        return component.gameResources();
    }
}
