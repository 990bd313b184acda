/*
 * Sums two PointClause values, so nested entries form a tree whose value totals its leaves on each
 * read.
 */
package com.fennelio.logic.client.data.models

data class EntryPointClause(val leftClause: PointClause, val rightClause: PointClause) : PointClause {

    override val value: Int
        get() = leftClause.value + rightClause.value

}
