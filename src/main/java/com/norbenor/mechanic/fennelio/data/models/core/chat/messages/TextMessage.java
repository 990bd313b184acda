/*
 * User chat message holding free text and reporting MessageType.TEXT. The text field is public and
 * mutable, while the sender info and isMine come from UserMessage.
 */
package com.norbenor.mechanic.fennelio.data.models.core.chat.messages;

import com.norbenor.logic.data.models.player.GameUserInfo;

public class TextMessage extends UserMessage {

    public String message;

    public TextMessage(String message, GameUserInfo userInfo, boolean isMine) {
        super(userInfo, isMine);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "TextMessage{" +
                "userInfo=" + userInfo +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public MessageType type() {
        return MessageType.TEXT;
    }
}
