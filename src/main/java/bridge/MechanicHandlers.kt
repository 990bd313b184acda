/*
 * Connects MechanicService to the bridge by naming its observe streams and routing incoming method
 * calls to its actions. buildObservers pairs each subscription name with a lambda that runs the
 * matching observe method only when invoked. dispatchFlutterMethod casts the untyped arguments to
 * the type each action expects, calls it and wraps any return value. Names it does not know give
 * null, so a caller can pass them on to other handlers.
 */
package bridge

import app.config2.EventSubscribe

/**
 * The list is rebuilt on every call, and each name string matches the method its lambda calls.
 */
internal fun MechanicService.buildObservers(): List<EventSubscribe> = listOf(
    EventSubscribe("observeShowTutorial", { observeShowTutorial() }),
    EventSubscribe("observeRestartGameExpectant", { observeRestartGameExpectant() }),
    EventSubscribe("observeInfoMessage", { observeInfoMessage() }),
    EventSubscribe("observeGameLifecycle", { observeGameLifecycle() }),
    EventSubscribe("observePlayersHandsMetadata", { observePlayersHandsMetadata() }),
    EventSubscribe("observeError", { observeError() }),
    EventSubscribe("observeUsers", { observeUsers() }),
    EventSubscribe("observeConfig", { observeConfig() }),
    EventSubscribe("observeClientConfig", { observeClientConfig() }),
    EventSubscribe("observeSettingsOpened", { observeSettingsOpened() }),
    EventSubscribe("observeScene", { observeScene() }),
    EventSubscribe("observeFromClientAction", { observeFromClientAction() }),
    EventSubscribe("observeStatisticsEvents", { observeStatisticsEvents() }),
    EventSubscribe("observePersistentEvents", { observePersistentEvents() }),
    EventSubscribe("observeChatOpened", { observeChatOpened() }),
    EventSubscribe("observeGameInfo", { observeGameInfo() }),
    EventSubscribe("observeLastBribe", { observeLastBribe() })
)

internal fun MechanicService.dispatchFlutterMethod(
    methodName: String,
    arguments: Any?,
): MethodResult? {
    // A MethodResult wrapping null means handled with nothing to return, while a bare null means
    // not handled, so the two must stay distinct.
    return when (methodName) {
        "mechanicAction" -> {
            // The hard casts here and in the Boolean branches throw on a null or wrongly typed
            // argument, so the exception leaves the dispatch chain instead of reaching later
            // handlers.
            mechanicAction(arguments as String)
            MethodResult.of()
        }
        "updateConfig" -> {
            updateConfig(arguments as String)
            MethodResult.of()
        }
        "switchChat" -> {
            switchChat(arguments as Boolean)
            MethodResult.of()
        }
        "getClientConfig" -> MethodResult.of(getClientConfig())
        "switchSettings" -> {
            switchSettings(arguments as Boolean)
            MethodResult.of()
        }
        "error" -> {
            // The safe cast turns a missing or non-String argument into null for onError, so this
            // branch never throws on bad input.
            onError(arguments as? String)
            MethodResult.of()
        }
        "getConfig" -> MethodResult.of(getConfig())
        "tutorialPassed" -> {
            tutorialPassed(arguments as Boolean)
            MethodResult.of()
        }
        "gameSaved" -> {
            // gameSaved and playerExit ignore whatever arguments arrive.
            gameSaved()
            MethodResult.of()
        }
        "switchGameInfo" -> {
            switchGameInfo(arguments as Boolean)
            MethodResult.of()
        }
        "switchLastBribe" -> {
            switchLastBribe(arguments as Boolean)
            MethodResult.of()
        }
        "foreground" -> {
            setForeground(arguments as Boolean)
            MethodResult.of()
        }
        "playerExit" -> {
            playerExit()
            MethodResult.of()
        }
        else -> null
    }
}
