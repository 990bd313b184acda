package app.action3

import app.client.ClientConfig
import app.rules.Rules
import app.rules.TimerSettings
import config.GameOptions
import model.GameUserInfo

/**
 * Every field is nullable, so any subset may be sent in one update.
 */
data class UpdateConfigAction(
    val clientConfig: ClientConfig?,
    val options: GameOptions?,
    val rulesSetType: TimerSettings?,
    val rules: Rules?,
    val users: List<GameUserInfo>?
) : GameAction()
