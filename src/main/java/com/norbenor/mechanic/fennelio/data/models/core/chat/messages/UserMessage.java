/*
 * Base for chat messages sent by a player. It stores the sender's GameUserInfo and an isMine flag
 * and passes the canBeShowed and isUsed flags on to Message. Equality and hashing rest on the
 * sender's player id alone, and subclasses inherit both.
 */
package com.norbenor.mechanic.fennelio.data.models.core.chat.messages;

import com.norbenor.logic.data.models.messages.Message;
import com.norbenor.logic.data.models.player.GameUserInfo;

public abstract class UserMessage extends Message {
    public final GameUserInfo userInfo;
    public final boolean isMine;

    public UserMessage(GameUserInfo userInfo, boolean isMine) {
        // The short form passes canBeShowed true and isUsed false.
        this(userInfo, isMine, true, false);
    }

    public UserMessage(GameUserInfo userInfo, boolean isMine, boolean canBeShowed, boolean isUsed) {
        super(canBeShowed, isUsed);
        this.userInfo = userInfo;
        this.isMine = isMine;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserMessage that = (UserMessage) o;
        // Content is ignored, so two TextMessages from the same player compare equal even with
        // different text. A null userInfo on either side throws NullPointerException.
        return this.userInfo.getPlayerId().equals(that.userInfo.getPlayerId());

    }

    public GameUserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public int hashCode() {
        return userInfo.getPlayerId().hashCode();
    }

    public boolean isMine() {
        return isMine;
    }

    @Override
    public String toString() {
        return "UserMessage{" +
                "userInfo=" + userInfo +
                ", isMine=" + isMine +
                '}';
    }
}
