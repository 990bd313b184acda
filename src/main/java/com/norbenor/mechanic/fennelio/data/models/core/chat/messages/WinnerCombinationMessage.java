/*
 * User chat message carrying a reason string and a list of Combination objects for the sending
 * player, and reporting MessageType.WINNER_COMBINATIONS.
 */
package com.norbenor.mechanic.fennelio.data.models.core.chat.messages;

import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;

import java.util.List;

public class WinnerCombinationMessage extends UserMessage {

    public final String reason;
    /**
     * The reference is final, but the list itself is stored as given, so later changes to it show
     * through.
     */
    public final List<Combination> combinations;

    public WinnerCombinationMessage(String reason,
                                    List<Combination> combinations,
                                    GameUserInfo userInfo,
                                    boolean isMine) {
        // Uses the short UserMessage constructor, so the message starts with canBeShowed true and
        // isUsed false.
        super(userInfo, isMine);
        this.reason = reason;
        this.combinations = combinations;
    }

    public List<Combination> getCombinations() {
        return combinations;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        // Leaves isMine out of the text. Like every UserMessage, it compares equal to another
        // WinnerCombinationMessage from the same player whatever its reason or combinations.
        return "WinnerCombinationMessage{" +
                "userInfo=" + userInfo +
                ", reason='" + reason + '\'' +
                ", combinations=" + combinations +
                '}';
    }

    @Override
    public MessageType type() {
        return MessageType.WINNER_COMBINATIONS;
    }
}
