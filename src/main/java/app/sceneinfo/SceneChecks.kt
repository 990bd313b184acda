/*
 * Classifies scene and act type strings by exact, case-sensitive match; only trade and earn-points
 * scenes count as having cards, and calc-points is the final scene.
 */
package app.sceneinfo

fun String.isTradeScene() = this == "TRADE"
fun String.isEarnPointScene() = this == "EARN_POINTS"
fun String.isCalcPointScene() = this == "CALC_POINTS"
fun String.isChoosePartnerScene() = this == "CHOOSE_PARTNER"
fun String.isWaitingScene() = this == "WAITING"
fun String.isPreviewScene() = this == "PREVIEW"

fun String.isPlayerTurnAct() = this == "PLAYER_TURN"

fun String.isSceneWithCards() = this.isTradeScene() || this.isEarnPointScene()
fun String.isFinalScene() = this.isCalcPointScene()
