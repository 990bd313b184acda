/*
 * Dagger factory that builds a new CreateGameRepository on each get(). It takes the room loader
 * and game repository from their providers and assembles a fresh ResourcesLoader from the check,
 * download and update interactors. The message for the no-game error comes from the request
 * mapper.
 */
package org.project.app.game.creator.data.repository;

import app.game.GameRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

import org.project.app.common.domain.usecase.resources.ResourcesLoader;
import org.project.app.game.creator.data.mapper.RequestMapper;
import org.project.app.game.creator.domain.ResourcesCheckInteractor;
import org.project.app.game.creator.domain.ResourcesDownloadInteractor;
import org.project.app.game.creator.domain.ResourcesUpdateInteractor;
import org.project.app.game.creator.domain.loader.PlayersLoaderFactory;
import org.project.app.game.creator.domain.loader.RoomLoader;
import org.project.base.domain.usecase.resources.ResourcesRepository;

public class CreateGameRepositoryFactory implements Factory<CreateGameRepository> {
    public final Provider<RoomLoader> roomLoader;
    /**
     * Supplies the GameRepository whose game id the room loader falls back to when the requested
     * model names no game.
     */
    public final Provider<GameRepository> roomApi;
    public final Provider<ResourcesCheckInteractor> check;
    public final Provider<ResourcesDownloadInteractor> download;
    public final Provider<ResourcesUpdateInteractor> update;
    public final Provider<RequestMapper> requestMapper;

    public CreateGameRepositoryFactory(Provider<RoomLoader> roomLoader, Provider<GameRepository> roomApi,
                                       Provider<ResourcesRepository> resourcesRepository, Provider<ResourcesCheckInteractor> check,
                                       Provider<ResourcesDownloadInteractor> download, Provider<ResourcesUpdateInteractor> update,
                                       PlayersLoaderFactory players, Provider<RequestMapper> requestMapper) {
        this.roomLoader = roomLoader;
        this.roomApi = roomApi;
        this.check = check;
        this.download = download;
        this.update = update;
        this.requestMapper = requestMapper;
    }

    @Override
    public CreateGameRepository get() {
        // The ResourcesLoader is new on every call, so two repositories never share one. The
        // no-game text is read once here and kept in the repository's final field.
        return new CreateGameRepository(roomLoader.get(), roomApi.get(),
                new ResourcesLoader(check.get(), download.get(), update.get()), requestMapper.get().noGameMessage);
    }
}
