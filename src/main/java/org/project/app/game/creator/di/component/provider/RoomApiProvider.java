/*
 * Dagger factory supplying the GameRepository from the app component. RoomLoader reads its gameId
 * as the fallback game when the request names none.
 */
package org.project.app.game.creator.di.component.provider;

import app.game.GameRepository;
import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class RoomApiProvider implements Factory<GameRepository> {
    public final AppComponent component;

    public RoomApiProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public GameRepository get() {
        return component.gameRepository();
    }
}
