/*
 * Serializable sealed base for continuation reasons; its subclasses must share its package and
 * module.
 */
package game.reason

import kotlinx.serialization.Serializable

 @Serializable
sealed class ContinueGameReason
