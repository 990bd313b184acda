/*
 * Maps each player-controls view model variant to its matching table-controls DTO. toEntry picks
 * the mapper for the variant, and each mapper copies mode and trump unchanged. Every boolean flag
 * is written with takeIf, so true stays true and false becomes null. Hidden controls carry only
 * isActionsSupported.
 */
package app.convert

import app.dto.TableControlsViewModelDto
import app.player.view.PlayerControlsViewModel

/**
 * For example, isGameFinished=false, isActionsSupported=true and enabled=false yield
 * isGameFinished=null, isActionsSupported=true and enabled=null, while mode is copied unchanged.
 */
fun PlayerControlsViewModel.CalcPointsControlsViewModel.toCalcPointsDto(): TableControlsViewModelDto.CalcPointsControlsViewModelDto {
    return TableControlsViewModelDto.CalcPointsControlsViewModelDto(
        mode = this.mode,
        isGameFinished = this.isGameFinished.takeIf { it },
        isActionsSupported = this.isActionsSupported.takeIf { it },
        enabled = this.enabled.takeIf { it }
    )
}

/**
 * enabled follows the same rule: false becomes null.
 */
fun PlayerControlsViewModel.EarnPointsControlsViewModel.toEarnPointsDto(): TableControlsViewModelDto.EarnPointsControlsViewModelDto {
    // mode is copied as it is.
    return TableControlsViewModelDto.EarnPointsControlsViewModelDto(
        mode = this.mode,
        enabled = this.enabled.takeIf { it }
    )
}

/**
 * No mode is carried for hidden controls, and a false isActionsSupported leaves that field null.
 */
fun PlayerControlsViewModel.HiddenControlsViewModel.toHiddenDto(): TableControlsViewModelDto.HiddenControlsViewModelDto {
    return TableControlsViewModelDto.HiddenControlsViewModelDto(
        isActionsSupported = this.isActionsSupported.takeIf { it }
    )
}

/**
 * Uses the same flag handling as the calc-points mapper, here for the teams variant.
 */
fun PlayerControlsViewModel.TeamsControlsViewModel.toTeamsDto(): TableControlsViewModelDto.TeamsControlsViewModelDto {
    return TableControlsViewModelDto.TeamsControlsViewModelDto(
        mode = this.mode,
        isGameFinished = this.isGameFinished.takeIf { it },
        isActionsSupported = this.isActionsSupported.takeIf { it },
        enabled = this.enabled.takeIf { it }
    )
}

/**
 * trump and mode copy unchanged. enabled is dropped when false.
 */
fun PlayerControlsViewModel.TradeControlsViewModel.toTradeDto(): TableControlsViewModelDto.TradeControlsViewModelDto {
    return TableControlsViewModelDto.TradeControlsViewModelDto(
        trump = this.trump,
        mode = this.mode,
        enabled = this.enabled.takeIf { it }
    )
}

/**
 * The when has no else branch, so a new PlayerControlsViewModel variant needs both a branch and a
 * mapper here.
 */
fun PlayerControlsViewModel.toEntry(): TableControlsViewModelDto {
    return when(this) {
        is PlayerControlsViewModel.CalcPointsControlsViewModel -> this.toCalcPointsDto()
        is PlayerControlsViewModel.EarnPointsControlsViewModel -> this.toEarnPointsDto()
        is PlayerControlsViewModel.HiddenControlsViewModel -> this.toHiddenDto()
        is PlayerControlsViewModel.TeamsControlsViewModel -> this.toTeamsDto()
        is PlayerControlsViewModel.TradeControlsViewModel -> this.toTradeDto()
    }
}
