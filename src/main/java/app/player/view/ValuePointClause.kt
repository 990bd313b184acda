/*
 * A points source holding a plain integer, such as earned card points.
 */
package app.player.view

data class ValuePointClause(val value: Int) : PointsSource
