/*
 * Carries the reason a game restarts, alongside the inherited finished flag.
 */
package com.fennelio.logic.client.data.models.expectants

import com.zenvevan.data.models.RestartGameReason

data class RestartGameExpectant(val reason: RestartGameReason, override val isFinished: Boolean) : Expectant()
