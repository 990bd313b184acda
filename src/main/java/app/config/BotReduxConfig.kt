/*
 * Holds settings for bot behaviour, with a default for every field.
 */
package app.config

data class BotReduxConfig(
    val botExitsWhenNGameNumberIsFinished: Int? = null,
    val autoStepLastCard: Boolean = true,
    val simulateBotThinkingDelay: Boolean = true,
    val isDelayForBot: Boolean = true,
)
