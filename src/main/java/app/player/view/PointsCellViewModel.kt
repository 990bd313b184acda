package app.player.view

/**
 * Points cell in table
 * @property points - earned points
 * @property badges - badges earned in the game
 * @property beforeEarnedPoints - points recorded before the game
 * @property finalPartyPoints - results points after the game
 * @property finalGamePoints - results points in the game
 */
data class PointsCellViewModel(
    val points: List<PlayerPointsViewModel>,
    val badges: List<Badge>,
    val beforeEarnedPoints: Int,
    val finalPartyPoints: Int,
    val finalGamePoints: Int,
)
