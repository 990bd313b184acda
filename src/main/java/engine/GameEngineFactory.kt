/*
 * Assembles one engine's Kodein container and starts its mechanic before handing the container
 * back. Every binding is a singleton, so all contracts, services and the dispatcher resolved from
 * this container share one GameClient and one GameViewModel. Kodein builds each singleton only
 * when it is first resolved. The server check picks the online or the bot variant of both the
 * client store and the mechanic. Only the bot mechanic is seeded with a party or a saved state
 * before create returns.
 */
package engine

import app.chat.scene.CalcPointsScene
import app.chat.scene.CalcPointsSceneImpl
import app.chat.scene.CardScene
import app.chat.scene.ChatScene
import app.chat.scene.ChatSceneImpl
import app.chat.scene.ChoosePartnerSceneImpl
import app.chat.scene.ControlsContract
import app.chat.scene.ExpectantContract
import app.chat.scene.PlayerListScene
import app.chat.scene.PlayersSceneAdapter
import app.chat.scene.PlayersSceneContract
import app.chat.scene.ProgressContract
import app.chat.scene.SceneActionsContract
import app.chat.scene.SceneContractBundle
import app.chat.scene.TableSceneContract
import app.chat.scene.TableSceneControls
import app.chat.scene.TableSceneImpl
import app.chat.scene.TradeSceneContract
import app.config.BotReduxConfig
import app.config.ClientConfig
import app.config.DealerConfig
import app.config.LogicReduxConfig
import app.config2.EngineConfig
import app.modules.createGameEngineModule
import async.CoroutineAsyncProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.earnpoints.ChatSceneService
import app.earnpoints.EarnPointsSceneService
import app.earnpoints.PartnerSceneService
import app.earnpoints.SceneHolder
import app.earnpoints.SceneStateSerializer
import app.earnpoints.TableSceneFlows
import app.earnpoints.TradeSceneService
import app.earnpoints.scene.EarnPointsSceneContractImpl
import app.earnpoints.scene.TableSceneContractImpl
import app.earnpoints.scene.TradeSceneContractImpl
import app.engine.DefaultGameEngineController
import app.engine.GameEngineController
import app.game.mechanic.GameViewModel
import app.json.FormatJsonDecoder
import app.player.view.ClientReduxConfig
import app.players.ControlsContractService
import app.players.ExpectantDelegate
import app.players.PlayersSceneService
import app.players.SceneActiveDelegate
import app.players.scene.ControlsSceneContractImpl
import app.players.scene.GameClientActions
import app.players.scene.GameClientHolder
import app.players.scene.PlayersSceneContractImpl
import app.players.scene.ReadyStateSetter
import bridge.MechanicService
import bridge.MethodDispatcher
import decoder.ClientPluginDecoderProvider
import game.GameType
import game.client.GameClient
import game.client.GameClientImpl
import game.play.TableViewMapper
import game.scene.store.BotGameStore
import game.scene.store.OnlineGameStore
import jobs.JobSubscriptions
import kotlinx.serialization.json.Json
import onlinegame.OnlineGameMechanic
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.singleton
import players.PlayersViewModel

/**
 * The composition root of one engine: the external module (logger, dealer, statistics, saved
 * games, client events) and the logic modules, then the store, the mechanic, the scene contracts,
 * their services, MethodDispatcher and the GameEngineController. A single game (GameType other
 * than SERVER) is played against bots and starts at once, from savedStateJson when given; a
 * SERVER game waits for the host's mechanicAction calls.
 */
class GameEngineFactory(private val json: Json) {
    /**
     * Returns the container only after the mechanic has run onCreate and, in a bot game, has
     * received its starting state.
     */
    fun create(config: EngineConfig, external: DI.Module): DI {
        // The flag is computed once, outside the DI block, so the GameClient and GameViewModel
        // bindings branch on the same value. Every GameType other than SERVER takes the bot path.
        val isServerGame = config.clientConfig.gameType == GameType.SERVER
        val developerConfig = config.developerConfig
        // Developer options are copied into the logic and client configs. Fixed cards become an
        // array of their indexes, or null when none are set, and a missing dealer falls back to a
        // default DealerConfig. The coroutine scope uses a SupervisorJob, so one failing child
        // does not cancel its siblings.
        val engineDI = DI {
            import(external)
            // This is the factory's own Json, shared by every engine it creates. The external
            // module must not bind Json or ClientConfig too, since Kodein rejects a second binding
            // of a type unless overriding is allowed.
            bind<Json>() with singleton { json }
            bind<ClientConfig>() with singleton { config.clientConfig }
            import(
                createGameEngineModule(
                    botReduxConfig = BotReduxConfig(),
                    logicReduxConfig = LogicReduxConfig(
                        validateTestMode = developerConfig.validateTestMode,
                        cards = developerConfig.cards?.map { it.index }?.toTypedArray(),
                        dealer = developerConfig.dealer ?: DealerConfig(),
                    ),
                    clientReduxConfig = ClientReduxConfig(
                        isAutoStepCurrentPlayer = developerConfig.isAutoStepCurrentPlayer,
                        areOpponentsCardsOpened = developerConfig.areOpponentsCardsOpened,
                    ),
                    // The store and all its work stay on Main: some middlewares dispatch from their
                    // background blocks, and the store is not thread-safe.
                    asyncProvider = CoroutineAsyncProvider(CoroutineScope(SupervisorJob()), Dispatchers.Main, Dispatchers.Main),
                )
            )

            // Server games get an OnlineGameStore and other games get a BotGameStore, each built
            // for config.currentPlayerId. Here di is this engine's own container.
            bind<GameClient>() with singleton {
                if (isServerGame) GameClientImpl(di, "Server game", OnlineGameStore(di, config.currentPlayerId))
                else GameClientImpl(di, "Single game", BotGameStore(di, config.currentPlayerId))
            }
            // Both mechanic variants take the current player id plus seven dependencies, which
            // Kodein resolves from their constructor parameter types.
            bind<GameViewModel>() with singleton {
                if (isServerGame) OnlineGameMechanic(
                    config.currentPlayerId, instance(), instance(), instance(), instance(), instance(), instance(), instance(),
                ) else PlayersViewModel(
                    config.currentPlayerId, instance(), instance(), instance(), instance(), instance(), instance(), instance(),
                )
            }

            // Scene contracts.
            bind<ProgressContract>() with singleton { GameClientHolder(instance()) }
            // Kodein resolves by type only, so each contract gets exactly the class built in its
            // block, whatever that class is called.
            bind<ExpectantContract>() with singleton { GameClientActions(instance()) }
            bind<SceneActionsContract>() with singleton { ReadyStateSetter(instance()) }
            bind<PlayersSceneContract>() with singleton { PlayersSceneContractImpl(instance()) }
            bind<TableViewMapper>() with singleton { TableViewMapper(instance(), instance(), instance()) }
            bind<TableSceneContract>() with singleton { TableSceneContractImpl(instance(), instance(), instance()) }
            bind<TradeSceneContract>() with singleton { TradeSceneContractImpl(instance(), instance()) }
            bind<CardScene>() with singleton { EarnPointsSceneContractImpl(instance(), instance()) }
            bind<CalcPointsScene>() with singleton { CalcPointsSceneImpl(instance(), instance(), instance(), instance(), instance()) }
            bind<ChatScene>() with singleton { ChoosePartnerSceneImpl(instance(), instance(), instance(), instance(), instance()) }
            bind<PlayerListScene>() with singleton { ChatSceneImpl(instance()) }
            bind<SceneContractBundle>() with singleton { PlayersSceneAdapter(instance(), instance(), instance()) }
            // The ControlsContract argument is an empty anonymous object, which compiles only
            // because that interface has no abstract members.
            bind<TableSceneControls>() with singleton {
                TableSceneImpl(
                    instance(), instance(), object : ControlsContract {}, instance(), instance(), instance(), instance(),
                    instance(), instance(),
                )
            }

            // Their services, as MethodDispatcher asks them.
            bind<MethodDispatcher>() with singleton {
                // A single decoder built on the engine's Json is shared by every service below
                // that is given one.
                val decoder = ClientPluginDecoderProvider(instance())
                // ControlsSceneContractImpl is built inline rather than bound, so the controls
                // service holds its own instance instead of a container singleton.
                MethodDispatcher(
                    mechanicService = MechanicService(instance(), instance(), decoder),
                    previewSceneService = SceneHolder(instance(), instance()),
                    calcPointsSceneService = SceneStateSerializer(instance(), instance()),
                    chatSceneService = ChatSceneService(instance(), decoder, instance()),
                    earnPointsSceneService = EarnPointsSceneService(decoder, instance()),
                    controlsContractService = ControlsContractService(ControlsSceneContractImpl(instance(), instance(), true)),
                    expectantContractService = ExpectantDelegate(instance()),
                    playersSceneService = PlayersSceneService(instance(), decoder, instance()),
                    sceneActionsService = SceneActiveDelegate(instance()),
                    tradeSceneService = TradeSceneService(decoder, instance()),
                    tableSceneService = TableSceneFlows(instance(), decoder, instance()),
                    choosePartnerSceneService = PartnerSceneService(decoder, instance()),
                )
            }
            // The controller gets its own JobSubscriptions, built here, and not one taken from the
            // container.
            bind<GameEngineController>() with singleton {
                DefaultGameEngineController(instance(), instance(), JobSubscriptions(instance()))
            }
        }
        // Resolving the mechanic builds it together with whatever its constructor pulls from the
        // container. onCreate runs before any state is applied or any party is created.
        val mechanic = engineDI.direct.instance<GameViewModel>()
        mechanic.onCreate()
        // Seeding example: with savedStateJson set, the JSON is decoded and applied together with
        // requiredConfig and requiredUsers. When it is null, a fresh party is created under
        // config.id.
        if (mechanic is PlayersViewModel) {
            val savedStateJson = config.savedStateJson
            if (savedStateJson != null) {
                // Decoding runs synchronously inside create, so the caller receives the DI only
                // after the saved state has been applied.
                val savedState = FormatJsonDecoder(engineDI.direct.instance()).decode(savedStateJson)
                mechanic.applyState(savedState, config.requiredConfig, config.requiredUsers)
            } else {
                mechanic.createParty(config.id, config.requiredUsers, config.requiredConfig)
            }
        }
        // The returned DI holds the external module's bindings and every binding above.
        return engineDI
    }
}
