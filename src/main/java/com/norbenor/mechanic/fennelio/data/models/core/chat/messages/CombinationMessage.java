/*
 * User chat message carrying a list of combination type names and reporting
 * MessageType.COMBINATIONS. Equality comes from UserMessage, which compares only the player id.
 */
package com.norbenor.mechanic.fennelio.data.models.core.chat.messages;

import com.norbenor.logic.data.models.player.GameUserInfo;

import java.util.List;

public class CombinationMessage extends UserMessage {
    /**
     * Public and mutable, and stored as passed in.
     */
    public List<String> combinationTypes;

    public CombinationMessage(List<String> combinationTypes, GameUserInfo userInfo, boolean isMine) {
        super(userInfo, isMine);
        this.combinationTypes = combinationTypes;
    }

    public List<String> getCombinationTypes() {
        return combinationTypes;
    }

    @Override
    public String toString() {
        return "CombinationMessage{" +
                "combinationTypes=" + combinationTypes +
                ", userInfo=" + userInfo +
                '}';
    }

    @Override
    public MessageType type() {
        return MessageType.COMBINATIONS;
    }
}
