/*
 * Wires the card game's object graph with Kodein DI. Two fixed modules bind the rule, dealing,
 * scoring, reducer and bot services, and createGameEngineModule imports both and adds the
 * configuration objects and engine services it receives as arguments. Every binding except the
 * Codec is a singleton, so its lambda runs once, on first retrieval, and its instance() calls are
 * resolved at that moment. Because of this, the order of bindings inside a module does not matter.
 * Each instance() is resolved by the type its constructor parameter declares, so every requested
 * type must be bound somewhere in the final container, here or by the caller. createJsonModule
 * stands apart and supplies the Json format and a Codec built on it.
 */
package app.modules

import app.config.BotReduxConfig
import app.config.LogicReduxConfig
import app.combination.CombinationFactory
import app.logging.LayoutFactory
import app.logging.LoggedComponent
import app.logging.MeldRuleBuilder
import app.logic.DefaultGameLogicProvider
import app.logic.GameLogicProvider
import app.params.DefaultGameParamsProvider
import app.params.GameParamsProvider
import app.player.view.ClientReduxConfig
import app.reducer.ClientLifecycleReducer
import app.reducer.ClientStateReducer
import app.reducer.CombinationResolver
import app.reducer.SceneCombinationResolver
import app.rules.api.CardRuleResolver
import app.rules.api.RuleProvider
import app.scene.SceneFactory
import app.scene.SceneValidationInteractor
import app.scene.SceneValidationInteractorImpl
import app.scene.flow.MoveResolver
import app.scene.flow.SceneTransitionResolver
import app.scoring.DefaultScoringLogic
import app.scoring.ScoringLogic
import app.state.AppState
import app.table.act.SceneActReducer
import app.table.scene.CircleReducer
import app.table.scene.GameLifecycleReducer
import app.table.scene.PlayerHandReducer
import app.table.scene.PlayerSceneReducer
import app.table.scene.PlayerTurnMechanicReducer
import app.table.scene.SeatOrderReducer
import app.table.scene.TableSceneReducer
import app.earnpoints2.CombinationsMechanicReducer
import app.earnpoints2.EarnPointsMechanicReducer
import app.game.state.TableStateUpdater
import app.teams.DefaultPlayerTeams
import app.teams.PlayerTeams
import app.turn.ActionResolver
import app.turn.DefaultActionResolver
import app.turn.TurnTagProvider
import async.AsyncProvider
import bot.logic.BotActionFactory
import bot.logic.BotCardPicker
import bot.logic.BotCombinationAvailability
import bot.logic.DefaultBotActionFactory
import bot.logic.DefaultBotCardPicker
import buffer.BufferChecker
import buffer.BufferGuard
import card.distribution.CardCollectionEditor
import card.distribution.CardDealer
import card.distribution.CardDistributor
import card.distribution.CardGenerator
import card.distribution.DefaultCardDistributor
import card.distribution.DefaultCardGenerator
import card.distribution.EqualHandsDealer
import card.distribution.LoggingCardCollectionEditor
import com.zenvevan.data.providers.JobsProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import fennelio.json.Codec
import fennelio.json.JsonCodec
import game.bot.BotBetModel
import game.bot.DefaultBotBetModel
import game.messages.MessageFactory
import game.messages.MessageFactoryImpl
import game.rules.CardValidator
import game.rules.DefaultCardValidator
import game.rules.SceneClassifier
import game.trick.DefaultTrickResolver
import game.trick.TrickResolver
import ids.IdGenerator
import ids.IdsProvider
import logic.GameLogic
import logic.GameLogicImpl
import torvenex.DefaultLotResolver
import torvenex.LotResolver
import combinations.CombinationsByPlayerProvider
import table.combinations.CombinationCheckerProvider
import table.combinations.DefaultCombinationCheckerProvider
import table.combinations.DefaultRoundCombinationsProvider
import table.combinations.RoundCombinationsProvider
import table.combinations.WinnerCombinationProvider
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * The rules: dealing, tricks, scoring, combinations, the card lot, turns, scene transitions and the
 * table reducers. The caller binds the logging.Logger and the app.cards2.CardDealer (the deck), and
 * createGameEngineModule the LogicReduxConfig.
 */
val gameLogicModule = DI.Module(
    name = "Game logic Module"
) {
    // IdGenerator is referenced, not constructed, so every request for IdsProvider receives that
    // same object, including the ones made for CombinationFactory and MessageFactoryImpl.
    bindSingleton<IdsProvider> { IdGenerator }
    bindSingleton<PlayerTeams> { DefaultPlayerTeams() }
    bindSingleton<GameLogicProvider> { DefaultGameLogicProvider() }
    bindSingleton<GameParamsProvider> { DefaultGameParamsProvider() }
    bindSingleton<TrickResolver> { DefaultTrickResolver() }
    bindSingleton<ScoringLogic> {
        DefaultScoringLogic(teamsLogicProvider = instance(), pointsWinnersProvider = instance())
    }
    // bindSingleton infers the bound type from what the lambda returns, so this is registered
    // under CombinationFactory itself, and only requests for that exact class receive it.
    bindSingleton { CombinationFactory(idsProvider = instance()) }
    bindSingleton<CombinationCheckerProvider> {
        DefaultCombinationCheckerProvider(combinationsFactory = instance(), logger = instance())
    }
    // This is the only WinnerCombinationProvider binding here, so DefaultRoundCombinationsProvider
    // below receives this object whenever it asks for that type.
    bindSingleton<WinnerCombinationProvider> { CombinationsByPlayerProvider(teamsLogicProvider = instance()) }
    bindSingleton<RoundCombinationsProvider> {
        DefaultRoundCombinationsProvider(combinationCheckerProvider = instance(), winnerCombinationProvider = instance())
    }
    bindSingleton<BotBetModel> { DefaultBotBetModel() }
    // CardDealer is registered only under EqualHandsDealer, so a request for the CardDealer class
    // itself is not answered by this binding.
    bind<EqualHandsDealer>() with singleton {
        CardDealer(
            combinationsInteractor = instance(),
            pointsInteractor = instance(),
            playerHappinessProvider = instance(),
            logicReduxConfig = instance(),
            logger = instance()
        )
    }
    bind<CardDistributor>() with singleton {
        DefaultCardDistributor(
            gameLogicProvider = instance(),
            teamsLogicProvider = instance(),
            paramsProvider = instance(),
            equalHandsDealer = instance(),
            logicReduxConfig = instance()
        )
    }
    bind<CardGenerator>() with singleton {
        DefaultCardGenerator(logicReduxConfig = instance(), cardsGeneratorProvider = instance())
    }
    // Card collection edits go through the logging implementation, which is created once and
    // shared by every consumer of CardCollectionEditor.
    bind<CardCollectionEditor>() with singleton { LoggingCardCollectionEditor(logger = instance()) }
    bind<LotResolver>() with singleton {
        DefaultLotResolver(dealerInteractor = instance(), gameLogicProvider = instance())
    }
    bindSingleton { TurnTagProvider() }
    bind<ActionResolver>() with singleton {
        DefaultActionResolver(playerTurnTagProvider = instance(), logger = instance())
    }
    bind<MessageFactory>() with singleton { MessageFactoryImpl(idsProvider = instance()) }
    bind<GameLogic>() with singleton {
        GameLogicImpl(
            teamsLogicProvider = instance(),
            combinationsInteractor = instance(),
            gameLogicProvider = instance(),
            messageFactory = instance(),
            logger = instance()
        )
    }
    bind<SceneValidationInteractor>() with singleton { SceneValidationInteractorImpl(logger = instance()) }
    bind<CardValidator>() with singleton {
        DefaultCardValidator(teamsLogicProvider = instance(), gameLogicProvider = instance())
    }
    // These reducers have no constructor arguments and are bound under their own classes, so one
    // instance of each is shared by every binding that requests that class.
    bindSingleton { SceneClassifier() }
    bindSingleton { TableStateUpdater(pointsInteractor = instance()) }
    bindSingleton { PlayerSceneReducer() }
    bindSingleton { PlayerHandReducer() }
    bindSingleton { PlayerTurnMechanicReducer() }
    bindSingleton { SeatOrderReducer() }
    bindSingleton { SceneActReducer() }
    bindSingleton {
        SceneFactory(
            dealerInteractor = instance(),
            cardsInteractor = instance(),
            pointsInteractor = instance(),
            playerOptionsInteractor = instance(),
            combinationsInteractor = instance(),
            combinationsFactory = instance(),
            playerSceneReducer = instance(),
            logger = instance()
        )
    }
    // SceneTransitionResolver is reachable only through the MoveResolver type, the sole binding of
    // that type in this file.
    bind<MoveResolver>() with singleton {
        SceneTransitionResolver(gameLogicProvider = instance(), combinationsInteractor = instance())
    }
    bindSingleton {
        TableSceneReducer(
            playerSceneReducer = instance(),
            playerTurnMechanicReducer = instance(),
            tableLifecycleReducer = instance(),
            dealerReducer = instance(),
            gameParamsProvider = instance()
        )
    }
    bindSingleton { CircleReducer(logger = instance()) }
    bindSingleton {
        CombinationsMechanicReducer(
            teamsLogicProvider = instance(),
            combinationsInteractor = instance(),
            dealerReducer = instance(),
            playerHandReducer = instance()
        )
    }
    // When a singleton's lambda asks for another singleton that has not been built yet, Kodein
    // builds it at that moment; such nesting must not form a loop, or resolution fails with a
    // dependency-loop error.
    bindSingleton {
        EarnPointsMechanicReducer(
            combinationsMechanicReducer = instance(),
            combinationsFactory = instance(),
            combinationsInteractor = instance(),
            dealerReducer = instance(),
            logger = instance()
        )
    }
}

/**
 * The bots: their choice of card, suit and answer, and the last-card check. createGameEngineModule
 * binds the BotReduxConfig.
 */
val botEngineModule = DI.Module(
    name = "Bot engine Module"
) {
    bind<RuleProvider>() with singleton {
        // The three factories are constructed inside this lambda rather than bound, so each exists
        // once, owned by this CardRuleResolver, and no other binding can request them.
        CardRuleResolver(
            suitRulesFactory = MeldRuleBuilder(instance()),
            lorsaRaFactory = LayoutFactory(instance()),
            combinationRuleFactory = LoggedComponent(instance()),
            gameLogicProvider = instance(),
            logger = instance()
        )
    }
    bind<BotCardPicker>() with singleton {
        DefaultBotCardPicker(
            teamsLogicProvider = instance(),
            playerHappinessProvider = instance(),
            rulesMatchingProvider = instance(),
            combinationCheckerProvider = instance(),
            cardsInteractor = instance()
        )
    }
    bind<BotActionFactory>() with singleton {
        DefaultBotActionFactory(
            botLogicInteractor = instance(),
            teamsLogicProvider = instance(),
            combinationCheckerProvider = instance()
        )
    }
    // Bound under its concrete class, so consumers must ask for BotCombinationAvailability itself
    // rather than an interface.
    bindSingleton {
        BotCombinationAvailability(botReduxConfig = instance(), combinationCheckerProvider = instance())
    }
}

/**
 * Everything a game store needs but what the host gives: the caller binds
 * the logging.Logger, the app.cards2.CardDealer, and the game.rules.RoundController and
 * ActionHandler (and an onlinegame.ClientEventSource for an online game).
 */
fun createGameEngineModule(
    botReduxConfig: BotReduxConfig,
    logicReduxConfig: LogicReduxConfig,
    clientReduxConfig: ClientReduxConfig,
    asyncProvider: AsyncProvider,
) = DI.Module(
    name = "Game engine Module"
) {
    import(gameLogicModule)
    import(botEngineModule)
    // The lambdas capture the function arguments, so each binding returns exactly the object
    // passed in; these supply the LogicReduxConfig and BotReduxConfig that the imported modules
    // request.
    bind<BotReduxConfig>() with singleton { botReduxConfig }
    bind<LogicReduxConfig>() with singleton { logicReduxConfig }
    bind<ClientReduxConfig>() with singleton { clientReduxConfig }
    bind<AsyncProvider>() with singleton { asyncProvider }
    // The guard is given an empty list of buffer use cases, and it is bound for the AppState type
    // argument specifically, so a BufferGuard request with another type argument does not match.
    bind<BufferGuard<AppState>>() with singleton { BufferChecker(bufferUseCases = emptyList(), logger = instance()) }
    // A single game has no background work following its actions.
    bind<JobsProvider>() with singleton {
        // For every action and state, the anonymous object returns a new empty list, so nothing is
        // scheduled after any dispatched action.
        object : JobsProvider {
            override fun jobsFor(action: redux.Action, state: AppState) = emptyList<suspend () -> Unit>()
        }
    }
    bind<CombinationResolver>() with singleton { SceneCombinationResolver() }
    bindSingleton { ClientLifecycleReducer(logger = instance(), tableLifecycleReducer = instance()) }
    // The caller binds the ClientConfig.
    bind<GameLifecycleReducer>() with singleton {
        // Each of the five positional instance() calls is resolved by the declared type of the
        // matching ClientStateReducer parameter. Adding or changing a parameter therefore needs a
        // binding of its type somewhere in the container.
        ClientStateReducer(instance(), instance(), instance(), instance(), instance())
    }
}

/**
 * Builds a module that supplies one Json format for the whole container and a Codec around it. The
 * given list is read when the Json singleton is first retrieved, not when this function is called.
 */
fun createJsonModule(
    modules: List<SerializersModule>,
) = DI.Module(name = "Json Module") {
    bind<Json>() with singleton {
        // With an empty list, the merged module is empty, and Json uses only serializers generated
        // for serializable classes. If two modules register different serializers for the same
        // class, building fails on first retrieval.
        Json {
            // Merges all given serializer modules into one.
            serializersModule = SerializersModule { modules.forEach { include(it) } }
        }
    }
    // The provider creates a new JsonCodec on each retrieval, but every one wraps the same
    // singleton Json.
    bind<Codec>() with provider {
        JsonCodec(format = instance())
    }
}
