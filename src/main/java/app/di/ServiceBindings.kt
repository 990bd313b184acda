/*
 * Registers fifteen scene, controls and client contracts in a Kodein container builder. Each one
 * is bound with provider, so every lookup of that type runs its factory again and gets a fresh
 * object. The bindings are applied by calling this object as a function on a DI.Builder. Each
 * factory comes from the shared instance of its Provider class.
 */
package app.di

import controls.ControlsContract
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import game.play.TableViewMapper
import scene.ChoosePartnerContract
import scene.ClientActionsContract
import app.chat.scene.CompositeSceneFacade
import app.chat.scene.ExpectantContract
import scene.GameClientContract
import app.chat.scene.PlayersSceneContract
import scene.ProgressContract
import scene.ReadyStateContract
import app.chat.scene.SceneContractBundle
import app.chat.scene.TableSceneContract
import app.chat.scene.TableSceneControls
import app.chat.scene.TradeSceneActions
import app.chat.scene.TradeSceneContract

/**
 * Implements the function type (DI.Builder) -> Unit, so it can be passed anywhere a builder block
 * is expected instead of being written as a lambda.
 */
class ServiceBindings : (DI.Builder) -> Unit {

    companion object {
        /**
         * Holds no state, so one shared object serves every container that applies these bindings.
         */
        val instance = ServiceBindings()
    }

    override fun invoke(kodeinModuleBuilder: DI.Builder) {
        // Each bind must name a distinct type. Kodein rejects a second binding for the same type
        // in one container unless overriding is allowed, so check that a new contract is not
        // already bound in that container before adding it here.
        with(kodeinModuleBuilder) {
            bind<TableViewMapper>() with provider(TableViewMapperProvider.instance)
            bind<ReadyStateContract>() with provider(ReadyStateSetterProvider.instance)
            bind<GameClientContract>() with provider(GameClientHolderProvider.instance)
            bind<PlayersSceneContract>() with provider(PlayersScenePresenterProvider.instance)
            bind<ClientActionsContract>() with provider(GameClientActionsProvider.instance)
            bind<ControlsContract>() with provider(TableControlsProvider.instance)
            bind<ExpectantContract>() with provider(ExpectantPresenterProvider.instance)
            bind<ProgressContract>() with provider(ProgressControlsProvider.instance)
            bind<TableSceneContract>() with provider(TableSceneImplProvider.instance)
            bind<TradeSceneContract>() with provider(TradeSceneImplProvider.instance)
            bind<ChoosePartnerContract>() with provider(ChoosePartnerSceneProvider.instance)
            bind<TradeSceneActions>() with provider(TradeSceneActionsImplProvider.instance)
            bind<SceneContractBundle>() with provider(SceneContractBundleImplProvider.instance)
            bind<TableSceneControls>() with provider(TableSceneControlsImplProvider.instance)
            bind<CompositeSceneFacade>() with provider(CompositeSceneFacadeImplProvider.instance)
        }
    }
}
