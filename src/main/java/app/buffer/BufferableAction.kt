package app.buffer

/**
 * A client action that the buffer may hold back while expectants are pending.
 */
interface BufferableAction
