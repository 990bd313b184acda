/*
 * Wraps a handled call's return value, which may itself be null.
 */
package bridge

data class MethodResult(val result: Any?) {
    companion object {
        fun of(result: Any? = null): MethodResult = MethodResult(result)
    }
}
