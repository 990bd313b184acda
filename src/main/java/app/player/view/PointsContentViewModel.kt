/*
 * Party points source plus the list of points cells.
 */
package app.player.view

data class PointsContentViewModel(
    val partyPoints: PointsSource,
    val cells: List<PointsCellViewModel>,
)
