package core.logic.client.game.mechanic.redux

/** The screen's game mechanic: the engine's (a single game's PlayersViewModel, a server game's OnlineGameMechanic). */
typealias GameMechanic = app.game.mechanic.GameViewModel
