/*
 * Serializable sealed root for continue reasons, plus a PLAYER_RETURNS type-name constant.
 */
package com.zenvevan.data.models

import kotlinx.serialization.Serializable

@Serializable
sealed class ContinueGameReason

const val PLAYER_RETURNS_TYPE = "PLAYER_RETURNS"
