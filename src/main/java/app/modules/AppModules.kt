package app.modules

import app.config.BotReduxConfig
import app.config.LogicReduxConfig
import app.scene.SceneFactory
import app.scene.SceneValidationInteractor
import app.scene.SceneValidationInteractorImpl
import app.scene.flow.MoveResolver
import app.scene.flow.SceneTransitionResolver
import app.scoring.DefaultScoringLogic
import app.scoring.ScoringLogic
import app.table.scene.CircleReducer
import app.table.scene.PlayerHandReducer
import app.table.scene.PlayerSceneReducer
import app.table.scene.PlayerTurnMechanicReducer
import app.table.scene.SeatOrderReducer
import app.table.scene.TableSceneReducer
import app.earnpoints2.CombinationsMechanicReducer
import app.earnpoints2.EarnPointsMechanicReducer
import app.game.state.TableStateUpdater
import app.turn.ActionResolver
import app.turn.DefaultActionResolver
import app.turn.TurnTagProvider
import bot.logic.BotCombinationAvailability
import card.distribution.CardCollectionEditor
import card.distribution.CardDealer
import card.distribution.CardDistributor
import card.distribution.CardGenerator
import card.distribution.DefaultCardDistributor
import card.distribution.DefaultCardGenerator
import card.distribution.EqualHandsDealer
import card.distribution.LoggingCardCollectionEditor
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import fennelio.json.Codec
import fennelio.json.JsonCodec
import game.messages.MessageFactory
import game.messages.MessageFactoryImpl
import game.trick.DefaultTrickResolver
import game.trick.TrickResolver
import logic.GameLogic
import logic.GameLogicImpl
import torvenex.DefaultLotResolver
import torvenex.LotResolver
import combinations.CombinationsByPlayerProvider
import table.combinations.DefaultRoundCombinationsProvider
import table.combinations.RoundCombinationsProvider
import table.combinations.WinnerCombinationProvider
import progress.ProgressReducer
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

val gameLogicModule = DI.Module(
    name = "Game logic Module"
) {
    bind<ShuffledCardGenerator>() with singleton {
        DefaultShuffledCardGenerator(
            cardGenerator = instance(),
            collectionEditor = instance()
        )
    }
    bindSingleton<ConstantsProvider> { DefaultConstantsProvider() }
    // Built once while the module is set up, so the ChallengesProvider binding and
    // DefaultRoundWinnerProvider below share this one object and its state.
    val challengesProvider = DefaultChallengesProvider()
    bindSingleton<ChallengesProvider> { challengesProvider }
    // Bound under the concrete class, not an interface, so consumers must ask for
    // instance<DefaultRoundWinnerProvider>() to get this singleton.
    bind<DefaultRoundWinnerProvider>() with singleton {
        DefaultRoundWinnerProvider(challengesProvider = challengesProvider)
    }
    bindSingleton<TrickComparator> { DefaultTrickComparator() }

    bindSingleton<ChallengeInfoProvider> {
        DefaultChallengeInfoProvider(constantsProvider = instance())
    }

    bindSingleton<ValueCellActionResolver> { DefaultValueCellActionResolver() }
    // strike is read from Constants once, when this singleton is first built; the calculator keeps
    // that value for the life of the container.
    bindSingleton<DealPointsCalculator> {
        DefaultDealPointsCalculator(
            challengeInfoProvider = instance(),
            comparator = instance(),
            valueCellActionResolver = instance(),
            winnerCombinationProvider = instance(),
            roundWinnerProvider = instance<DefaultRoundWinnerProvider>(),
            strike = instance<Constants>().strike,
            logger = instance()
        )
    }

}

val botEngineModule = DI.Module(
    name = "Bot engine Module"
) {
    bind<ChallengeChanceProvider>() with singleton {
        DefaultChallengeChanceProvider(
            challengeInfoProvider = instance()
        )
    }
    bind<SalesChanceProvider>() with singleton {
        DefaultSalesChanceProvider(
            cardInfoProvider = instance()
        )
    }
    bind<UnknownCardsEvaluator>() with singleton {
        DefaultUnknownCardsEvaluator(
            cardInfoProvider = instance()
        )
    }
    // One object is bound under three types so that cards marked as revealed through
    // BotCardInfoRevealedSetter show up in BotCardInfoProvider and CardKnowledgeTracker too.
    // Separate instances would lose that link.
    val botCardInfoProvider: BotCardInfoProvider = DefaultBotCardInfoProvider()
    bindSingleton<BotCardInfoProvider> { botCardInfoProvider }
    bindSingleton<BotCardInfoRevealedSetter> { botCardInfoProvider }
    bindSingleton<CardKnowledgeTracker> { botCardInfoProvider }
    bindSingleton<BotEngine> {
        DefaultBotEngine(
            dealPointsCalculator = instance(),
            cardInfoProvider = instance(),
            cardKnowledgeTracker = instance(),
            botConstants = instance()
        )
    }
}

/**
 * Bot engine bindings come in through the import below, so importing botEngineModule again into
 * the same container would bind them twice.
 */
fun createGameEngineModule(
    botReduxConfig: BotReduxConfig,
    logicReduxConfig: LogicReduxConfig
) = DI.Module(
    name = "Game engine Module"
) {
    import(botEngineModule)
    // The caller's config objects are returned as they are on every resolution; the container
    // never builds its own.
    bind<BotReduxConfig>() with singleton { botReduxConfig }
    bind<LogicReduxConfig>() with singleton { logicReduxConfig }
    // provider bindings like this one build a fresh object on each resolution; only their
    // singleton dependencies are shared between those objects.
    bind<WinnerCombinationProvider>() with provider {
        CombinationsByPlayerProvider(
            roundCombinationsProvider = instance(),
            logger = instance()
        )
    }
    bind<TrickResolver>() with provider {
        DefaultTrickResolver(
            trickComparator = instance(),
            logger = instance()
        )
    }
    bind<TurnTagProvider>() with provider {
        TurnTagProvider(
            randomValueProvider = instance()
        )
    }
    bind<MessageFactory>() with singleton {
        MessageFactoryImpl(
            cardNameConverter = instance(),
            scoreConverter = instance()
        )
    }
    bind<BotCombinationAvailability>() with provider {
        BotCombinationAvailability(
            scoresReader = instance(),
            constantsProvider = instance(),
            botCardInfoProvider = instance(),
            logger = instance()
        )
    }
    bind<GameLogic>() with provider {
        GameLogicImpl(
            actionResolver = instance(),
            botEngine = instance(),
            botCombinationAvailability = instance(),
            cardKnowledgeTracker = instance()
        )
    }
    bind<CardGenerator>() with singleton { DefaultCardGenerator() }
    bind<SceneValidationInteractor>() with singleton { SceneValidationInteractorImpl() }
    bind<CardCollectionEditor>() with singleton { LoggingCardCollectionEditor(logger = instance()) }
    bind<LotResolver>() with singleton { DefaultLotResolver(randomValueProvider = instance()) }
    bind<ActionResolver>() with singleton {
        DefaultActionResolver(
            challengesProvider = instance(),
            cardInfoProvider = instance()
        )
    }
    // equalHandsStatusSetter is resolved through the BotCardInfoProvider binding, so the status
    // the distributor sets lands in the same shared object the bot engine reads.
    bind<CardDistributor>() with singleton {
        DefaultCardDistributor(
            cardGenerator = instance(),
            collectionEditor = instance(),
            randomValueProvider = instance(),
            equalHandsStatusSetter = instance<BotCardInfoProvider>(),
            players = instance()
        )
    }
    bind<RoundCombinationsProvider>() with singleton {
        DefaultRoundCombinationsProvider(
            physicalCardCombination = instance(),
            cardInfoProvider = instance(),
            logger = instance()
        )
    }
    // Like the distributor, this dealer writes its equal-hands status into the shared
    // BotCardInfoProvider object.
    bind<EqualHandsDealer>() with singleton {
        CardDealer(
            cardGenerator = instance(),
            players = instance(),
            cardCollectionEditor = instance(),
            random = instance(),
            constants = instance(),
            logger = instance(),
            equalHandsStatusSetter = instance<BotCardInfoProvider>()
        )
    }
    // useCurrentDealPoints and winScore are read once, when this singleton is first built.
    bind<ScoringLogic>() with singleton {
        DefaultScoringLogic(
            dealPointsCalculator = instance(),
            useCurrentDealPoints = instance<Constants>().useCurrentDealPoints,
            winScore = instance<Constants>().winScore
        )
    }
    bind<SceneFactory>() with provider {
        SceneFactory(
            cardGenerator = instance(),
            cardCollectionEditor = instance()
        )
    }
    bind<TableSceneReducer>() with provider {
        TableSceneReducer(
            playerHandReducer = instance(),
            challengesProvider = instance(),
            logger = instance()
        )
    }
    // ProgressReducer and CircleReducer each resolve their own mechanic reducers, because those
    // are provider bindings; any state a reducer holds is not shared between them.
    bind<ProgressReducer>() with provider {
        ProgressReducer(
            playerTurnMechanicReducer = instance(),
            combinationsMechanicReducer = instance(),
            earnPointsMechanicReducer = instance(),
            cardDistributor = instance(),
            logger = instance()
        )
    }
    // Requests the concrete DefaultRoundWinnerProvider so it gets the singleton that holds the
    // shared challengesProvider.
    bind<TableStateUpdater>() with provider {
        TableStateUpdater(
            cardDealer = instance(),
            players = instance(),
            trickResolver = instance(),
            actionResolver = instance(),
            roundWinnerProvider = instance<DefaultRoundWinnerProvider>(),
            movesProvider = instance(),
            logger = instance()
        )
    }
    bind<MoveResolver>() with provider {
        SceneTransitionResolver(
            stateUpdater = instance(),
            csp = instance(),
            logger = instance()
        )
    }
    bind<PlayerTurnMechanicReducer>() with provider {
        PlayerTurnMechanicReducer(
            challengesProvider = instance(),
            constants = instance(),
            moveResolver = instance(),
            logger = instance()
        )
    }
    bind<PlayerHandReducer>() with provider {
        PlayerHandReducer(
            cardCollectionEditor = instance(),
            logger = instance()
        )
    }
    bind<PlayerSceneReducer>() with provider {
        PlayerSceneReducer(
            containers = instance(),
            tableSceneReducer = instance(),
            sceneFactory = instance()
        )
    }
    bind<SeatOrderReducer>() with provider { SeatOrderReducer() }
    bind<CombinationsMechanicReducer>() with provider {
        CombinationsMechanicReducer(
            seatOrderReducer = instance(),
            processSceneFactory = instance(),
            logger = instance()
        )
    }
    bind<CircleReducer>() with provider {
        CircleReducer(
            playerTurnMechanicReducer = instance(),
            combinationsMechanicReducer = instance(),
            earnPointsMechanicReducer = instance(),
            sceneFactory = instance(),
            logger = instance()
        )
    }
    // displayDelayMs is read from Constants each time a reducer is built, since this is a provider
    // binding.
    bind<EarnPointsMechanicReducer>() with provider {
        EarnPointsMechanicReducer(
            challengeInfoProvider = instance(),
            dealPointsCalculator = instance(),
            trickComparator = instance(),
            roundWinnerProvider = instance(),
            telephoneBranchResolver = instance(),
            scoringLogic = instance(),
            displayDelayMs = instance<Constants>().displayDelayMs,
            logger = instance()
        )
    }
}

fun createJsonModule(
    modules: List<SerializersModule>,
) = DI.Module(name = "Json Module") {
    // A singleton, so the serializer modules are merged only once. An empty list gives a Json with
    // no added serializers.
    bind<Json>() with singleton {
        Json {
            // Merges all given serializer modules into one.
            serializersModule = SerializersModule { modules.forEach { include(it) } }
        }
    }
    // Each resolution gets a new JsonCodec, but all of them wrap the same Json singleton.
    bind<Codec>() with provider {
        JsonCodec(json = instance())
    }
}
