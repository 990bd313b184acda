/*
 * Holds an ordered list of PointsSource clauses and is itself a PointsSource.
 */
package app.player.view

data class CompositeClause(val clauses: List<PointsSource>) : PointsSource
