/*
 * Holds the NEW_PARTY discriminator used when serializing RestartGameReason.
 */
@file:JvmName("RestartGameReasonKt")

package com.zenvevan.data.models

const val NEW_PARTY_TYPE: String = "NEW_PARTY"
