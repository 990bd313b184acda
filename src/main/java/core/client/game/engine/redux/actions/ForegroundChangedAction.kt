package core.client.game.engine.redux.actions

/** The older screens' name of the engine's foreground action. */
typealias ForegroundChangedAction = app.action3.ForegroundAction
