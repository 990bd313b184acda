package app.action

/**
 * Text of an action for logs and toString of wrapping actions.
 */
object ActionPrinter {
    fun describe(action: Any?): String = action.toString()
}
