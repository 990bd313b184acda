/*
 * Builds an UpdateConfigAction from an incoming config update DTO. Each nullable part is converted
 * only when present, and a missing part stays null.
 */
package app.convert

import app.convert2.toItemDto
import app.convert2.toPreviewDto
import app.dto.UpdateConfigModelDto
import app.mapper.toRulesSettings
import app.action3.UpdateConfigAction

fun UpdateConfigModelDto.toDetailModel(): UpdateConfigAction = UpdateConfigAction(
    clientConfig = clientConfig?.toModel(),
    rules = rules?.toPreviewDto(),
    users = users?.map { it.toItemDto() },
    options = options?.toRulesSettings(),
    rulesSetType = rulesSetType,
)
