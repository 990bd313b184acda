/*
 * Declares what a crash or performance reporter provides: an enabled check, its provider kind, and
 * session tagging.
 */
package app.crashreporting

interface Reporter {

    fun isEnabled(): Boolean
    val provider: Reporter.Provider
    fun setSession(sessionDetails: Reporter.SessionDetails)

    enum class Provider {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    data class SessionDetails(val sessionId: String)
}
