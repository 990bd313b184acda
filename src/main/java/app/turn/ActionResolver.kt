package app.turn

import redux.Action
import app.mechanics.PlayerIdsMechanicAction
import app.party.Party
import fennelio.game.FennelioPlayer
import fennelio.game.PlayerTurnModel

/**
 * Выбирает следующий шаг для машины получается состояние + экшен, возвращает событие. Ничего не модифицирует.
 */
interface ActionResolver {

    /**
     * Builds a turn model from the player's stored tag rather than from the action.
     */
    fun resolveTag(
        player: FennelioPlayer,
        action: Action,
    ): PlayerTurnModel

    /**
     * Returns null when the action leads to no player's turn, so callers must handle that as no
     * next step.
     */
    fun resolveAction(
        action: PlayerIdsMechanicAction,
        players: List<FennelioPlayer>,
        party: Party,
    ): PlayerTurnModel?
}
