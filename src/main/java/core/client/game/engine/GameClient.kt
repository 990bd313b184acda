package core.client.game.engine

/** The older screens' name of the redux game client. */
typealias GameClient = core.logic.client.game.GameClient
