/*
 * Declares read-only configuration: table settings, a debug flag and lifecycle options.
 */
package store.core

import app.config.GameLifecycleState
import app.table.FennelioTable

interface ReduxConfig {
    val settings: FennelioTable
    val isDebug: Boolean
    val options: GameLifecycleState
}
