/*
 * Defines a point term whose values can be chained together with plus.
 */
package com.fennelio.logic.client.data.models

interface PointClause {
    val value: Int

    /**
     * Adding null returns this unchanged, so optional terms need no null checks; otherwise both
     * sides are paired in an EntryPointClause.
     */
    operator fun plus(model: PointClause?): PointClause =
        model?.let { EntryPointClause(this, it) } ?: this
}
