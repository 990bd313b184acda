/*
 * Three serializable states, and each boolean property is true only for its one matching constant.
 */
package player.state

import kotlinx.serialization.Serializable

@Serializable
enum class ByteState {

    BYTE,

    NOT_BYTE,

    HANGING_BYTE;

    val isByte get() = this == BYTE

    val isHangingByte get() = this == HANGING_BYTE

    val isNotByte get() = this == NOT_BYTE
}
