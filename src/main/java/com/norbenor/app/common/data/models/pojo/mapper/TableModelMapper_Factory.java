/*
 * Dagger factory that builds TableModelMapper from nine providers, one per constructor argument.
 * create only stores the providers. get resolves every provider on each call and passes the
 * results to newInstance, which calls the constructor. Whether the sub-mappers are shared between
 * mappers depends on what each provider returns, not on this class.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TableModelMapper_Factory implements Factory<TableModelMapper> {
  /**
   * Each provider is held for the factory's lifetime and is not asked for a value until get runs.
   */
  public final Provider<TableInfoPojoMapper> tableInfoPojoMapperProvider;

  public final Provider<PlayerPojoMapper> playerPojoMapperProvider;

  public final Provider<CardDeckPojoMapper> cardDeckPojoMapperProvider;

  public final Provider<GameInfoPojoMapper> gameInfoPojoMapperProvider;

  public final Provider<GamePartPojoMapper> gamePartPojoMapperProvider;

  public final Provider<CardOnTheTablePojoMapper> cardOnTheTablePojoMapperProvider;

  public final Provider<MessagePojoMapper> messagePojoMapperProvider;

  public final Provider<PartyPojoMapper> partyPojoMapperProvider;

  public final Provider<BribePojoMapper> bribePojoMapperProvider;

  public TableModelMapper_Factory(Provider<TableInfoPojoMapper> tableInfoPojoMapperProvider,
      Provider<PlayerPojoMapper> playerPojoMapperProvider,
      Provider<CardDeckPojoMapper> cardDeckPojoMapperProvider,
      Provider<GameInfoPojoMapper> gameInfoPojoMapperProvider,
      Provider<GamePartPojoMapper> gamePartPojoMapperProvider,
      Provider<CardOnTheTablePojoMapper> cardOnTheTablePojoMapperProvider,
      Provider<MessagePojoMapper> messagePojoMapperProvider,
      Provider<PartyPojoMapper> partyPojoMapperProvider,
      Provider<BribePojoMapper> bribePojoMapperProvider) {
    this.tableInfoPojoMapperProvider = tableInfoPojoMapperProvider;
    this.playerPojoMapperProvider = playerPojoMapperProvider;
    this.cardDeckPojoMapperProvider = cardDeckPojoMapperProvider;
    this.gameInfoPojoMapperProvider = gameInfoPojoMapperProvider;
    this.gamePartPojoMapperProvider = gamePartPojoMapperProvider;
    this.cardOnTheTablePojoMapperProvider = cardOnTheTablePojoMapperProvider;
    this.messagePojoMapperProvider = messagePojoMapperProvider;
    this.partyPojoMapperProvider = partyPojoMapperProvider;
    this.bribePojoMapperProvider = bribePojoMapperProvider;
  }

  @Override
  public TableModelMapper get() {
    // Every call asks all nine providers for a value, in constructor order, and returns a new
    // TableModelMapper; this factory caches nothing.
    return newInstance(tableInfoPojoMapperProvider.get(), playerPojoMapperProvider.get(), cardDeckPojoMapperProvider.get(), gameInfoPojoMapperProvider.get(), gamePartPojoMapperProvider.get(), cardOnTheTablePojoMapperProvider.get(), messagePojoMapperProvider.get(), partyPojoMapperProvider.get(), bribePojoMapperProvider.get());
  }

  /**
   * Entry point for the dependency graph; it wraps the providers without calling any of them, so
   * no sub-mapper is created yet.
   */
  public static TableModelMapper_Factory create(
      Provider<TableInfoPojoMapper> tableInfoPojoMapperProvider,
      Provider<PlayerPojoMapper> playerPojoMapperProvider,
      Provider<CardDeckPojoMapper> cardDeckPojoMapperProvider,
      Provider<GameInfoPojoMapper> gameInfoPojoMapperProvider,
      Provider<GamePartPojoMapper> gamePartPojoMapperProvider,
      Provider<CardOnTheTablePojoMapper> cardOnTheTablePojoMapperProvider,
      Provider<MessagePojoMapper> messagePojoMapperProvider,
      Provider<PartyPojoMapper> partyPojoMapperProvider,
      Provider<BribePojoMapper> bribePojoMapperProvider) {
    return new TableModelMapper_Factory(tableInfoPojoMapperProvider, playerPojoMapperProvider, cardDeckPojoMapperProvider, gameInfoPojoMapperProvider, gamePartPojoMapperProvider, cardOnTheTablePojoMapperProvider, messagePojoMapperProvider, partyPojoMapperProvider, bribePojoMapperProvider);
  }

  /**
   * Builds a mapper straight from resolved sub-mappers, bypassing the providers. The arguments are
   * positional and must stay in the same order as the TableModelMapper constructor, because
   * several share no type check beyond their class.
   */
  public static TableModelMapper newInstance(TableInfoPojoMapper tableInfoPojoMapper,
      PlayerPojoMapper playerPojoMapper, CardDeckPojoMapper cardDeckPojoMapper,
      GameInfoPojoMapper gameInfoPojoMapper, GamePartPojoMapper gamePartPojoMapper,
      CardOnTheTablePojoMapper cardOnTheTablePojoMapper, MessagePojoMapper messagePojoMapper,
      PartyPojoMapper partyPojoMapper, BribePojoMapper bribePojoMapper) {
    return new TableModelMapper(tableInfoPojoMapper, playerPojoMapper, cardDeckPojoMapper, gameInfoPojoMapper, gamePartPojoMapper, cardOnTheTablePojoMapper, messagePojoMapper, partyPojoMapper, bribePojoMapper);
  }
}
