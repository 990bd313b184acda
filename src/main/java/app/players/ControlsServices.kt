/*
 * Registers the controls flow under the subscription name observeControlsEnabled.
 */
package app.players

import app.config2.EventSubscribe

fun ControlsContractService.createDeviceServices(): List<EventSubscribe> {
    return listOf(
            EventSubscribe("observeControlsEnabled", { observeControlsEnabled() })
    )
}
