/*
 * Discriminator strings for reason types; each value is the exact serialized tag, so changing one
 * breaks reading previously encoded data.
 */
@file:JvmName("TerminationGameReasonKt")

package com.zenvevan.data.models

const val WAITING_FOR_CONNECTION_TYPE: String = "WAITING_FOR_CONNECTION_TYPE"

const val PLAYER_EXIT_TYPE: String = "PLAYER_EXIT"

const val RECREATE_GAME_TYPE: String = "RECREATE_GAME"

const val GAME_FINISHED_TYPE: String = "GAME_FINISHED_TYPE"

const val PLAYER_TIMEOUT_TYPE: String = "PLAYER_TIMEOUT"

const val PLAYER_LOST_CONNECTION_TYPE: String = "PLAYER_LOST_CONNECTION"
