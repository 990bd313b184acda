/*
 * Game action bundling updated client config, options, rules set type, rules and users; every
 * field is nullable, so any may be absent.
 */
package app.action3

import app.config.ClientConfig
import rules.Rules
import rules.RulesSetType
import config.GameOptions
import model.GameUserInfo

data class UpdateConfigAction(
    val clientConfig: ClientConfig?,
    val options: GameOptions?,
    val rulesSetType: RulesSetType?,
    val rules: Rules?,
    val users: List<GameUserInfo>?
) : GameAction()
