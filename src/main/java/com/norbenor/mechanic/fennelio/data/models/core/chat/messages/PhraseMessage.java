/*
 * User chat message carrying one of the PhraseType codes as an int and reporting
 * MessageType.PHRASE.
 */
package com.norbenor.mechanic.fennelio.data.models.core.chat.messages;

import com.norbenor.logic.data.models.player.GameUserInfo;

public class PhraseMessage extends UserMessage {
    public final int phrase;

    public PhraseMessage(@PhraseType int phrase, GameUserInfo userInfo, boolean isMine) {
        super(userInfo, isMine);
        this.phrase = phrase;
    }

    public int getPhraseType() {
        return phrase;
    }

    @Override
    public String toString() {
        return "PhraseMessage{" +
                "userInfo=" + userInfo +
                ", message='" + phrase + '\'' +
                '}';
    }

    @Override
    public MessageType type() {
        return MessageType.PHRASE;
    }
}
