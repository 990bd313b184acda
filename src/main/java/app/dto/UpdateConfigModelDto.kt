/*
 * Carries a configuration update in which every part is optional, so a sender can include only the
 * parts that change.
 */
package app.dto

import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import x5.OptionsDto
import rules2.RulesDto
import rules.RulesSetType

/**
 * Every field defaults to null, so an empty object decodes into an instance with all fields null.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.UpdateConfigModelDto")
data class UpdateConfigModelDto(
    val clientConfig: ClientConfigDto? = null,
    val options: OptionsDto? = null,
    val rules: RulesDto? = null,
    val rulesSetType : RulesSetType? = null,
    val users: List<GameUserInfoDto>? = null
)
