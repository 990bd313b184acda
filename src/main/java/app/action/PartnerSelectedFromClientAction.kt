/*
 * Client action naming the partner id the sending player selected.
 */
package app.action

data class PartnerSelectedFromClientAction(
    override val playerId: String,
    val partnerId: String
) : BaseClientAction(), ClientAction
