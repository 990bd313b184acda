package rules3

/**
 * Holds one shared result that rules may read and overwrite; null is allowed.
 */
interface RuleController<R : Any> {
    fun getResult(): R?
    fun setResult(result: R?)
}
