package game.scene.store

import app.config.BotReduxConfig
import app.game.turns.StoreContract
import app.game.turns.ValidationRulesProvider
import app.reducers.ItemReducers
import app.reducers.ItemRemovalReducer
import reducers.PartnerListReducer
import app.player.view.ClientReduxConfig
import app.reducer.ChoosePartnerContract
import app.reducer.ChoosePartnerSceneContract
import app.reducer.ClientCombinationsReducer
import app.reducer.ClientCombinationsReducers
import app.reducer.ClientLifecycleReducer
import app.reducer.GameReducers
import app.reducer.TableReducers
import app.scoring.PointsInteractor
import app.state.AppState
import app.state.reducer.StateReducers
import bot.logic.LastCardInteractor
import bot.middleware.createMiddleware
import buffer.BufferInteractor
import client.buffer.middleware.releaseBufferTriggerMiddlewares
import combinations.middleware.asyncCheckCombinationsMiddleware
import combinations.middleware.resetMiddleware
import common.middleware.createCommonMiddleware
import async.AsyncProvider
import game.messages.MessageFactory
import game.middleware.TimerMiddlewares
import game.middleware.createGameMiddleware
import game.rules.PutCardValidatorInteractor
import game.rules.SceneActivationInteractor
import game.scene.middleware.createMiddlewares
import logging.GameLogger
import middleware.createCheckExpectantsMiddleware
import middleware.createCheckValidCurrentPlayerIdMiddleware
import middleware.createClientShowDisabledCardMessageMiddleware
import middleware.createValidateCardMiddleware
import org.kodein.di.DI
import org.kodein.di.instance
import app.sync.RevealMiddleware
import table.combinations.CombinationCheckerProvider

/**
 * Provides the client game reducers and middlewares, followed by those of [commonStoreContract].
 */
class GameFeatureProvider(
    di: DI,
    val currentPlayerId: String,
    val commonStoreContract: ValidationRulesProvider = ValidationRulesProvider(di),
) : StoreContract {
  /**
   * Each dependency is a Kodein delegate, resolved from di on first access rather than at
   * construction.
   */
  val messageFactory by di.instance<MessageFactory>()
  val pointsInteractor by di.instance<PointsInteractor>()
  val sceneActivationInteractor by di.instance<SceneActivationInteractor>()
  val bufferInteractor by di.instance<BufferInteractor<AppState>>()
  val combinationCheckerProvider by di.instance<CombinationCheckerProvider>()
  val lastCardInteractor by di.instance<LastCardInteractor>()
  val cardValidatorInteractor by di.instance<PutCardValidatorInteractor>()
  val clientLifecycleReducer by di.instance<ClientLifecycleReducer>()
  val clientCombinationsReducer by di.instance<ClientCombinationsReducer>()
  val asyncProvider by di.instance<AsyncProvider>()
  val botConfig by di.instance<BotReduxConfig>()
  val clientReduxConfig by di.instance<ClientReduxConfig>()
  val logger by di.instance<GameLogger>()

  /**
   * listOfNotNull drops the entries whose config flag is off, so the rest keep their relative
   * order; the reducers from commonStoreContract always come after these.
   */
  override fun getEpics() =
      listOfNotNull(
          if (clientReduxConfig.validateExpectantActions)
            ItemReducers.reducer<AppState>() else null,
          if (clientReduxConfig.validateExpectantActions) ItemRemovalReducer.reducer<AppState>() else null,
          PartnerListReducer.create<AppState>(),
          TableReducers.createCollectReducer<AppState>(),
          if (clientReduxConfig.validateSceneActiveState) StateReducers.createReducer(sceneActivationInteractor)
          else null,
          TableReducers.createUndoReducer<AppState>(logger),
          TableReducers.createMoveReducer<AppState>(logger),
          GameReducers.createGameReducer<AppState>(currentPlayerId, clientLifecycleReducer, logger),
          ChoosePartnerContract.createReducer<AppState>(),
          ChoosePartnerSceneContract.createReducer<AppState>(logger, clientLifecycleReducer),
          ClientCombinationsReducers.create<AppState>(clientCombinationsReducer),
      ) + commonStoreContract.getEpics()

  /**
   * Order here is the order handed to the store: these client checks, then the buffer release
   * middlewares, the scene middlewares from createMiddlewares, and the common ones last.
   */
  override fun getMiddlewares() =
      listOfNotNull(
          createCheckValidCurrentPlayerIdMiddleware(currentPlayerId, logger),
          createCheckExpectantsMiddleware(logger),
          if (clientReduxConfig.validateCardOnMove)
              createValidateCardMiddleware(cardValidatorInteractor, messageFactory, logger) else null,
          createClientShowDisabledCardMessageMiddleware(cardValidatorInteractor, messageFactory,
              logger),
          asyncCheckCombinationsMiddleware(asyncProvider, combinationCheckerProvider),
          resetMiddleware(),
          TimerMiddlewares.createStartTimerMiddleware(),
          RevealMiddleware.createMiddleware(),
          TimerMiddlewares.createResetTimerMiddleware(),
          createCommonMiddleware(),
          createGameMiddleware(messageFactory, pointsInteractor),
          if (botConfig.botExitsWhenNGameNumberIsFinished) createMiddleware(currentPlayerId, lastCardInteractor) else null,
      ) + releaseBufferTriggerMiddlewares(logger, bufferInteractor, asyncProvider) +
          createMiddlewares() + commonStoreContract.getMiddlewares()
}
