/*
 * Names three lifecycle stages of a game: created, finishing and finished.
 */
package com.fennelio.logic.data.models

enum class GameLifecycleState {
    CREATED,
    FINISHING,
    FINISHED
}
