package com.fennelio.logic.data.models.messages

import com.fennelio.logic.data.models.table.combinations.CombinationDetails
import com.zenvevan.data.models.player.GameUserInfo

/**
 * User message that display winner combination
 * @param reason the reason why user combination wins another combination
 * @param combinations list of user combination, now is need only for display,
 * to show the user what combinations he collected
 * */
data class WinnerCombinationMessage(
    @WinnerCombinationReason val reason: String,
    val combinations: List<CombinationDetails>,
    override val userInfo: GameUserInfo,
    override val isMine: Boolean,
    override var isShowing: Boolean = true
) : UserMessage {
    /**
     * The type is a getter, not a constructor property, so it is the same for every instance and
     * stays out of equals, hashCode and copy.
     */
    override val type: Message.MessageType
        get() = Message.MessageType.WINNER_COMBINATIONS
}
