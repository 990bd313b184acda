/*
 * Builds a CreateGameViewModel for the dependency graph. Each get call pulls one value from each
 * of the four providers and passes them to the view model's constructor in the order launcher,
 * repository, mapper, analytics.
 */
package org.project.app.game.creator.presentation.screen.viewmodel;

import dagger.internal.Factory;
import h.project.base.analytics.Analytics;
import javax.inject.Provider;

import org.project.app.game.creator.data.mapper.RequestMapper;
import org.project.app.game.creator.data.repository.CreateGameRepository;
import org.project.app.game.creator.domain.launcher.GameLauncher;

public class CreateGameViewModelProvider implements Factory<CreateGameViewModel> {
    public final Provider<GameLauncher> gameLauncher;
    public final Provider<CreateGameRepository> repository;
    public final Provider<RequestMapper> requestMapper;
    public final Provider<Analytics> analytics;

    public CreateGameViewModelProvider(Provider<GameLauncher> gameLauncher, Provider<CreateGameRepository> repository,
                                       Provider<RequestMapper> requestMapper, Provider<Analytics> analytics) {
        this.gameLauncher = gameLauncher;
        this.repository = repository;
        this.requestMapper = requestMapper;
        this.analytics = analytics;
    }

    @Override
    public CreateGameViewModel get() {
        // Every provider is asked afresh on each call. Whether the view model shares its
        // collaborators with other objects depends on how those providers are scoped, not on this
        // class.
        return new CreateGameViewModel(gameLauncher.get(), repository.get(), requestMapper.get(), analytics.get());
    }
}
