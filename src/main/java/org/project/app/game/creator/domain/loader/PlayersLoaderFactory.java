package org.project.app.game.creator.domain.loader;

import h.project.tools.data.network.api.ApiService;
import io.reactivex.Scheduler;
import javax.inject.Provider;

import java.util.List;

/**
 * The players' loader's parts, which the creator's repository is handed: the game's players come
 * with the game itself (its socket's GAME_STARTED), so the creator loads none.
 */
public class PlayersLoaderFactory {
    public final Provider<ApiService> playersApi;
    public final Provider<Scheduler> scheduler;
    public final Provider<List<String>> gameResources;

    public PlayersLoaderFactory(Provider<ApiService> playersApi, Provider<Scheduler> scheduler, Provider<List<String>> gameResources) {
        this.playersApi = playersApi;
        this.scheduler = scheduler;
        this.gameResources = gameResources;
    }
}
