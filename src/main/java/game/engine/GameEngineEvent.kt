package game.engine

/**
 * An engine event; the finished-game guard lets it through after the game's end when
 * [isAllowedAfterFinish].
 */
interface GameEngineEvent {
    fun isAllowedAfterFinish(): Boolean
}
