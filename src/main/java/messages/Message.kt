package messages

/**
 * The message classes shown default isShowing to true.
 */
interface Message {
    val isShowing: Boolean
}
