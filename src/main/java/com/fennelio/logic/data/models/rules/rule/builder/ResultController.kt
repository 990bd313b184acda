/*
 * Mutable holder for a result that rules can read and replace while validating.
 */
package com.fennelio.logic.data.models.rules.rule.builder

interface ResultController<R> {
    var result: R?
}
