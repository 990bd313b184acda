/*
 * Exception carrying a numeric code, which toString prints before the message.
 */
package session

class SessionException(val code: Int, message: String) :
    Exception(message) {
    override fun toString(): String {
        return "SessionException: $code, $message"
    }
}
