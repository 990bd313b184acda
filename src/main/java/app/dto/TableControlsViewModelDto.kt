/*
 * Describes table control panel states as a sealed, serializable hierarchy, where
 * kotlinx.serialization picks the subclass from its serial name and each variant carries its own
 * mode type and nullable flags.
 */
package app.dto

import app.controls.modes.CalcPointsControlsMode
import app.controls.modes.EarnPointsControlsMode
import app.controls.modes.SelectSuitControlsMode
import app.controls.modes.TeamsControlsMode
import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding as this base type reads a class discriminator and maps it to a subclass by the short
 * SerialName values below, so renaming one breaks data encoded under the old name.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.TableControlsViewModelDto")
sealed class TableControlsViewModelDto {

    /**
     * A missing flag decodes as false, but an explicit null stays null.
     */
    @Serializable
    @SerialName("trade")
    data class TradeControlsViewModelDto(
        val mode: SelectSuitControlsMode,
        val trump: Suit,
        val enabled: Boolean? = false,
    ) : TableControlsViewModelDto()

    @Serializable
    @SerialName("earn")
    data class EarnPointsControlsViewModelDto(
        val mode: EarnPointsControlsMode,
        val enabled: Boolean? = false,
    ) : TableControlsViewModelDto()

    @Serializable
    @SerialName("calc")
    data class CalcPointsControlsViewModelDto(
        val mode: CalcPointsControlsMode,
        val isGameFinished: Boolean? = false,
        val isActionsSupported: Boolean? = false,
        val enabled: Boolean? = false,
    ) : TableControlsViewModelDto()

    @Serializable
    @SerialName("teams")
    data class TeamsControlsViewModelDto(
        val mode: TeamsControlsMode,
        val isGameFinished: Boolean? = false,
        val isActionsSupported: Boolean? = false,
        val enabled: Boolean? = false,
    ) : TableControlsViewModelDto()

    /**
     * This is the only variant without a mode or enabled flag.
     */
    @Serializable
    @SerialName("hidden")
    data class HiddenControlsViewModelDto(
        val isActionsSupported: Boolean? = false
    ) : TableControlsViewModelDto()
}
