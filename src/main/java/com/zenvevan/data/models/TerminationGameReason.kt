/*
 * Sealed base of termination reasons; serial names select the subclass when decoding.
 */
package com.zenvevan.data.models

import kotlinx.serialization.Serializable

@Serializable
sealed class TerminationGameReason
