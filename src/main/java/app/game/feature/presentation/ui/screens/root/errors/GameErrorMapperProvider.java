/*
 * Supplies a GameErrorMapper built from the Resources that the resources provider returns, and
 * builds a new mapper on each get() call.
 */
package app.game.feature.presentation.ui.screens.root.errors;

import android.content.res.Resources;

import app.mechanic.core.config.types.game.GameType;

import javax.inject.Provider;

public class GameErrorMapperProvider implements Provider<GameErrorMapper> {
    public final Provider<Resources> resources;
    public final Provider<GameType> gameType;

    public GameErrorMapperProvider(Provider<Resources> resources, Provider<GameType> gameType) {
        this.resources = resources;
        this.gameType = gameType;
    }

    @Override
    public GameErrorMapper get() {
        // The Resources are fetched again on every call, so each mapper uses whatever instance the
        // provider returns at that moment.
        return new GameErrorMapper(resources.get());
    }
}
