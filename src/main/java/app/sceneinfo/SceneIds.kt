package app.sceneinfo

/** A scene id, e.g. "TRADE" (SceneChecks). */
typealias SceneType = String

/** An act id, e.g. "PLAYER_TURN" (SceneChecks). */
typealias ActType = String
