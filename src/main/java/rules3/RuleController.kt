/*
 * Holds a writable, nullable result of type R that rules read or set during evaluation.
 */
package rules3

interface RuleController<R> {
    var result: R?
}
