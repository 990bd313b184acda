/*
 * Assembles the reducers and middlewares that a client game scene adds to the store, as the two
 * lists a SceneModule exposes. Its helpers come from the DI container. The currentPlayerId passed
 * in reaches both the game reducer and the current-player check middleware. Config flags decide
 * whether some entries are present: a disabled flag yields null, which listOfNotNull drops. Each
 * list puts this provider's own entries first and then appends those of commonStoreContract, which
 * by default is a ValidationRulesProvider built from the same container.
 */
package game.scene.store

import app.config.BotReduxConfig
import app.game.turns.SceneModule
import app.game.turns.ValidationRulesProvider
import app.reducers.ItemReducers
import app.reducers.ItemRemovalReducer
import app.player.view.ClientReduxConfig
import app.reducer.ClientResetReducers
import app.reducer.SceneChangeReducers
import app.reducer.CombinationResolver
import app.reducer.ClientCombinationsReducers
import app.reducer.ClientLifecycleReducer
import app.reducer.createGameReducer
import app.reducer.createCollectReducer
import app.reducer.createMoveReducer
import app.reducer.createUndoReducer
import app.scoring.ScoringLogic
import app.state.AppState
import bot.logic.BotCombinationAvailability
import middleware3.createMiddleware
import buffer.BufferGuard
import client.buffer.middleware.releaseBufferTriggerMiddlewares
import app.middleware2.clientCheckCombinationsMiddleware
import app.middleware2.resetMiddleware
import common.middleware.createCommonMiddleware
import async.AsyncProvider
import game.messages.MessageFactory
import app.game.middleware.createResetTimerMiddleware
import app.game.middleware.createStartTimerMiddleware
import app.game.middleware.createGameMiddleware
import game.rules.CardValidator
import game.rules.SceneClassifier
import app.timer.TimerMiddlewares
import logging.Logger
import middleware.createCheckExpectantsMiddleware
import middleware.createCheckValidCurrentPlayerIdMiddleware
import middleware.createClientShowDisabledCardMessageMiddleware
import middleware.createValidateCardMiddleware
import org.kodein.di.DI
import org.kodein.di.instance
import table.combinations.CombinationCheckerProvider
import timer.createTimerRunnerMiddleware
import game.extensions.clientStateOrNull

/**
 * Provides the client game reducers and middlewares, followed by those of [commonStoreContract].
 */
class GameFeatureProvider(
    di: DI,
    val currentPlayerId: String,
    val commonStoreContract: ValidationRulesProvider = ValidationRulesProvider(di),
) : SceneModule {
  /**
   * Each dependency uses Kodein's by-instance delegate, so it is looked up lazily on first read
   * rather than when the provider is constructed.
   */
  val messageFactory by di.instance<MessageFactory>()
  val pointsInteractor by di.instance<ScoringLogic>()
  val sceneActivationInteractor by di.instance<SceneClassifier>()
  val bufferInteractor by di.instance<BufferGuard<AppState>>()
  val combinationCheckerProvider by di.instance<CombinationCheckerProvider>()
  /**
   * Only the auto-step middleware below uses this, and only when botConfig.autoStepLastCard is
   * set.
   */
  val lastCardInteractor by di.instance<BotCombinationAvailability>()
  /**
   * Shared by the card validation middleware and the disabled-card message middleware.
   */
  val cardValidatorInteractor by di.instance<CardValidator>()
  val clientLifecycleReducer by di.instance<ClientLifecycleReducer>()
  val clientCombinationsReducer by di.instance<CombinationResolver>()
  /**
   * Passed to the combinations check, the timer runner and the buffer release middlewares.
   */
  val asyncProvider by di.instance<AsyncProvider>()
  val botConfig by di.instance<BotReduxConfig>()
  /**
   * Its flags are read again each time epics or middlewares is accessed, because both are getters
   * that rebuild their lists.
   */
  val clientReduxConfig by di.instance<ClientReduxConfig>()
  val logger by di.instance<Logger>()

  /**
   * With validateExpectantActions off, both item reducers are left out together, while
   * validateSceneActiveState alone decides the scene activation reducer. Example: with every flag
   * off, eight of this provider's entries come before commonStoreContract.epics.
   */
  override val epics get() =
      listOfNotNull(
          if (clientReduxConfig.validateExpectantActions)
            ItemReducers.reducer() else null,
          if (clientReduxConfig.validateExpectantActions) ItemRemovalReducer.reducer() else null,
          reducers.create(),
          createCollectReducer(),
          if (clientReduxConfig.validateSceneActiveState) app.state.reducer.createReducer(sceneActivationInteractor)
          else null,
          createUndoReducer(logger),
          createMoveReducer(logger),
          createGameReducer(currentPlayerId, clientLifecycleReducer, logger),
          ClientResetReducers.create(),
          SceneChangeReducers.create(logger, clientLifecycleReducer),
          ClientCombinationsReducers.create(clientCombinationsReducer),
      ) + commonStoreContract.epics

  /**
   * The timer runner gets a predicate that is true only when clientStateOrNull returns a state
   * whose isPaused is true, so a missing client state counts as not paused. After the optional
   * auto-step middleware come the buffer release middlewares, then TimerMiddlewares, then
   * commonStoreContract.middlewares. Example: with both flags off, eleven entries remain in the
   * first list.
   */
  override val middlewares get() =
      listOfNotNull(
          createCheckValidCurrentPlayerIdMiddleware(currentPlayerId, logger),
          createCheckExpectantsMiddleware(logger),
          if (clientReduxConfig.validateCardOnMove)
              createValidateCardMiddleware(cardValidatorInteractor, messageFactory, logger) else null,
          createClientShowDisabledCardMessageMiddleware(cardValidatorInteractor, messageFactory,
              logger),
          clientCheckCombinationsMiddleware(asyncProvider, combinationCheckerProvider),
          resetMiddleware(),
          createStartTimerMiddleware(),
          app.sync.createMiddleware(),
          createResetTimerMiddleware(),
          createTimerRunnerMiddleware(asyncProvider) { it.clientStateOrNull()?.isPaused == true },
          createCommonMiddleware(),
          createGameMiddleware(messageFactory, pointsInteractor),
          if (botConfig.autoStepLastCard) createMiddleware(currentPlayerId, lastCardInteractor) else null,
      ) + releaseBufferTriggerMiddlewares(logger, bufferInteractor, asyncProvider) +
          TimerMiddlewares.createMiddlewares() + commonStoreContract.middlewares
}
