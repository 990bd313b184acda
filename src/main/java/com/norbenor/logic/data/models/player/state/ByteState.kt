/*
 * Three-valued state with no attached behaviour: BYTE, NOT_BYTE or HANGING_BYTE.
 */
package com.norbenor.logic.data.models.player.state

enum class ByteState {
    BYTE, NOT_BYTE, HANGING_BYTE
}
