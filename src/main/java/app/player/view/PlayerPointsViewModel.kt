/*
 * One user's points: earned points are required, while bonus-or-fine points and rejected points
 * may be null.
 */
package app.player.view

import model.GameUserInfo

data class PlayerPointsViewModel(
    @Identity
    val userInfo: GameUserInfo,
    val partyEarnedPoints: PointsSource,
    @Skippable
    val partyBonusesOrFinesPoints: PointsSource?,
    @Skippable
    val rejectedPoints: PointsSource?,
)
