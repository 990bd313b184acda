/*
 * Sources combine with + into flat composites.
 */
package app.player.view

sealed interface PointsSource {
    /**
     * Null yields this; otherwise clauses are flattened, so [a,b] + c gives [a,b,c].
     */
    operator fun plus(model: PointsSource?): PointsSource {
        if (model == null) return this
        val left = if (this is CompositeClause) clauses else listOf(this)
        val right = if (model is CompositeClause) model.clauses else listOf(model)
        val merged = left + right
        return CompositeClause(merged)
    }
}
