/*
 * Gathers the mechanic and scene services behind one entry point for incoming calls and outgoing
 * subscriptions. observers joins the subscription lists of eight services in a fixed order.
 * dispatchMethod passes a call along a fixed chain of handlers and returns the first non-null
 * result. Four services (preview, calcPoints, expectant and sceneActions) take part only in
 * dispatch and add no observers.
 */
package bridge

import app.config2.EventSubscribe
import app.earnpoints.ChatSceneService
import app.earnpoints.EarnPointsSceneService
import app.earnpoints.PartnerSceneService
import app.earnpoints.SceneHolder
import app.earnpoints.SceneStateSerializer
import app.earnpoints.TableSceneFlows
import app.earnpoints.TradeSceneService
import app.earnpoints.chatObservers
import app.earnpoints.createObserverMethods
import app.earnpoints.dispatchMethod
import app.earnpoints.dispatchSceneMethod
import app.earnpoints.handleChatMethod
import app.earnpoints.handlePartnerMethod
import app.earnpoints.handleTableMethod
import app.earnpoints.handleTradeMethod
import app.earnpoints.partnerObservers
import app.earnpoints.tableObservers
import app.earnpoints.tradeObservers
import app.players.ControlsContractService
import app.players.ExpectantDelegate
import app.players.PlayersSceneService
import app.players.SceneActiveDelegate
import app.players.createDeviceServices
import app.players.createPlayerServices
import app.players.handleExpectantCall
import app.players.handlePlayerCall
import app.players.handleSceneCall

/**
 * Handler order decides which service a shared method name reaches, because the first non-null
 * result stops the chain. For example, "error" is always consumed by mechanicService. The
 * calcPoints, players and preview handlers receive only the method name, never the arguments.
 */
class MethodDispatcher(
    private val mechanicService: MechanicService,
    private val previewSceneService: SceneHolder,
    private val calcPointsSceneService: SceneStateSerializer,
    private val chatSceneService: ChatSceneService,
    private val earnPointsSceneService: EarnPointsSceneService,
    private val controlsContractService: ControlsContractService,
    private val expectantContractService: ExpectantDelegate,
    private val playersSceneService: PlayersSceneService,
    private val sceneActionsService: SceneActiveDelegate,
    private val tradeSceneService: TradeSceneService,
    private val tableSceneService: TableSceneFlows,
    private val choosePartnerSceneService: PartnerSceneService,
) {
    /**
     * The initializer runs once at construction, so every listed service must already be able to
     * build its subscriptions, and later changes in a service are not reflected here. The +
     * operator keeps duplicates, so a name registered by two services appears twice.
     */
    val observers: List<EventSubscribe> =
        mechanicService.buildObservers() +
            earnPointsSceneService.createObserverMethods() +
            choosePartnerSceneService.partnerObservers() +
            tradeSceneService.tradeObservers() +
            tableSceneService.tableObservers() +
            controlsContractService.createDeviceServices() +
            chatSceneService.chatObservers() +
            playersSceneService.createPlayerServices()

    // Asks each service in turn; null when none of them handles the method.
    fun dispatchMethod(methodName: String, arguments: Any?): MethodResult? =
        mechanicService.dispatchFlutterMethod(methodName, arguments)
            ?: choosePartnerSceneService.handlePartnerMethod(methodName, arguments)
            ?: earnPointsSceneService.dispatchMethod(methodName, arguments)
            ?: chatSceneService.handleChatMethod(methodName, arguments)
            ?: tableSceneService.handleTableMethod(methodName, arguments)
            ?: tradeSceneService.handleTradeMethod(methodName, arguments)
            ?: tradeSceneService.handleTradeMethod(methodName, arguments)
            ?: calcPointsSceneService.dispatchMethod(methodName)
            ?: expectantContractService.handleExpectantCall(methodName, arguments)
            ?: playersSceneService.handlePlayerCall(methodName)
            ?: sceneActionsService.handleSceneCall(methodName, arguments)
            ?: previewSceneService.dispatchSceneMethod(methodName)
}
