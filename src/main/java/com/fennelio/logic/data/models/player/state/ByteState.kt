/*
 * Enumerates three byte states, with boolean properties that each test for one specific constant.
 */
package com.fennelio.logic.data.models.player.state

enum class ByteState {
    BYTE,
    NOT_BYTE,
    HANGING_BYTE;

    val isByte: Boolean get() = this == ByteState.BYTE

    val isNotByte: Boolean get() = this == ByteState.NOT_BYTE

    val isHangingByte: Boolean get() = this == ByteState.HANGING_BYTE
}
