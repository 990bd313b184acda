package store.core

import app.config.GameLifecycleState
import app.table.Table

/**
 * Settings, debug flag and lifecycle options that a store configuration exposes.
 */
interface ReduxConfig {
    val settings: Table
    val isDebug: Boolean
    val options: GameLifecycleState
}
