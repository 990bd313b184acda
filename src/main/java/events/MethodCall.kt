package events

import config.dto.ErrorDetailDto

/**
 * One host method call and its reply (the host's method channel): the reply is exactly one of
 * success, error or notImplemented.
 */
interface MethodCall {
    val methodName: String
    val arguments: Any?

    fun success(result: Any?)

    fun error(error: ErrorDetailDto)

    fun notImplemented()
}

/**
 * The error reply for a call that threw: its message and class name.
 */
fun Throwable.toMethodError(): ErrorDetailDto = ErrorDetailDto(message, this::class.qualifiedName)
