/*
 * Serializable table configuration that bundles the rules, per-table options, player and points
 * modes and a timeout.
 */
package x5

import config.PlayersMode
import config.PointsMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import rules2.RulesDto

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.config.ConfigDto")
public data class ConfigDto(
    val rules: RulesDto,
    val rulesSetType: String? = null,
    val options: OptionsDto,
    val playersMode: PlayersMode,
    val pointsMode: PointsMode,
    val timeoutTime: Int,
    val isPrivate: Boolean? = null
) {

    public companion object {

    }

}
