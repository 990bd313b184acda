/*
 * Dagger factory supplying the RequestMapper from the app component. That mapper gives the no-game
 * message, the checking status text and the game start request.
 */
package org.project.app.game.creator.di.component.provider;

import org.project.app.game.creator.data.mapper.RequestMapper;
import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class RequestMapperProvider implements Factory<RequestMapper> {
    public final AppComponent component;

    public RequestMapperProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public RequestMapper get() {
        return component.requestMapper();
    }
}
