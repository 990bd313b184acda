/*
 * Buffered action carrying an integer count for releasing entries from the buffer.
 */
package app.action3

data class ReleaseBufferAction(val count: Int) : BufferedAction()
