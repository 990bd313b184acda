/*
 * A points source that pairs a combination with its points, which may be null.
 */
package app.player.view

import app.combination.Combination

data class CombinationPointClause(
  val combination: Combination,
  val points: Int?
) : PointsSource
