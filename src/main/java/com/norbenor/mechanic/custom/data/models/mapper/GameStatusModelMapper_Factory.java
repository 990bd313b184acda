/*
 * Dagger factory that builds GameStatusModelMapper from three providers. The Gson provider is
 * resolved as soon as the mapper is built, while the user and config mapper providers are wrapped
 * so that each is resolved only on first use. The static create and newInstance methods let
 * generated components build the factory or the mapper without calling the constructor.
 */
package com.norbenor.mechanic.custom.data.models.mapper;

import app.core.json.GsonProvider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameStatusModelMapper_Factory implements Factory<GameStatusModelMapper> {
  public final Provider<GsonProvider> gsonProvider;

  public final Provider<GameUserInfoModelMapper> gameUserInfoModelMapperProvider;

  public final Provider<GameConfigModelMapper> gameConfigModelMapperProvider;

  public GameStatusModelMapper_Factory(Provider<GsonProvider> gsonProvider,
      Provider<GameUserInfoModelMapper> gameUserInfoModelMapperProvider,
      Provider<GameConfigModelMapper> gameConfigModelMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.gameUserInfoModelMapperProvider = gameUserInfoModelMapperProvider;
    this.gameConfigModelMapperProvider = gameConfigModelMapperProvider;
  }

  @Override
  public GameStatusModelMapper get() {
    // Builds a new mapper on each call. Each DoubleCheck.lazy wrapper calls its provider at most
    // once and caches the result, so a mapper resolves each dependency at most once.
    return new GameStatusModelMapper(
        gsonProvider.get(),
        DoubleCheck.lazy(gameUserInfoModelMapperProvider),
        DoubleCheck.lazy(gameConfigModelMapperProvider));
  }

  public static GameStatusModelMapper_Factory create(Provider<GsonProvider> gsonProvider,
      Provider<GameUserInfoModelMapper> gameUserInfoModelMapperProvider,
      Provider<GameConfigModelMapper> gameConfigModelMapperProvider) {
    return new GameStatusModelMapper_Factory(gsonProvider, gameUserInfoModelMapperProvider, gameConfigModelMapperProvider);
  }

  /**
   * Takes already wrapped Lazy values, so the caller decides when the dependencies are resolved.
   */
  public static GameStatusModelMapper newInstance(GsonProvider gsonProvider,
      Lazy<GameUserInfoModelMapper> gameUserInfoModelMapper,
      Lazy<GameConfigModelMapper> gameConfigModelMapper) {
    return new GameStatusModelMapper(gsonProvider, gameUserInfoModelMapper, gameConfigModelMapper);
  }
}
