/*
 * Holds one chat message in a flat shape that covers text, phrase, combination, winner-combination
 * and previous-party points messages, with only the fields of its own kind set and the rest null.
 * The static factories copy a message model into this shape and set id and partyId to the literal
 * "stub". setForeignKey then replaces partyId. buildId, or createId, rebuilds id from the content
 * fields. The key must be set first, because partyId is part of the built id.
 */
package com.norbenor.app.common.data.models.pojo;

import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.CombinationMessage;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.PhraseMessage;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.PreviousPartyPointsMessage;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.TextMessage;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.WinnerCombinationMessage;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PointsCell;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.zenvevan.data.models.table.cards.GameCard;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class MessageEntity {

    public String id;

    public String partyId;

    // text message
    public String message;

    // phrase message
    public final Integer phraseId;

    // combination message
    public List<String> combinations;

    // stay for all message types
    public boolean isMine;
    public boolean isShowing;
    public GameUserInfo userInfo;

    // winner combination message
    public String reason;
    public List<Combination> winnerCombinations;

    /**
     * Filled only by pointsMessage; each cell contributes its players count and points to the
     * built id.
     */
    public List<PointsCell> pointsCellModels;

    public MessageEntity(String id, String partyId, String message, Integer phraseId,
                          List<String> combinations, boolean isMine, boolean isShowing,
                          GameUserInfo userInfo, String reason, List<Combination> winnerCombinations,
                          List<PointsCell> pointsCellModels) {
        this.id = id;
        this.partyId = partyId;
        this.message = message;
        this.phraseId = phraseId;
        this.combinations = combinations;
        this.isMine = isMine;
        this.isShowing = isShowing;
        this.userInfo = userInfo;
        this.reason = reason;
        this.pointsCellModels = pointsCellModels;
        this.winnerCombinations = winnerCombinations;
    }

    /**
     * Sets just the combination types, ownership, visibility and author; message, phrase, reason,
     * winner cards and points stay null.
     */
    public static MessageEntity combinationMassage(CombinationMessage model) {
        return new MessageEntity("stub", "stub", null, null, model.getCombinationTypes(),
                model.isMine(), model.isShowing(), model.getUserInfo(), null, null, null);
    }

    public static MessageEntity phraseMassage(PhraseMessage model) {
        return new MessageEntity("stub", "stub", null, model.getPhraseType(), null,
                model.isMine(), model.isShowing(), model.getUserInfo(), null, null, null);
    }

    /**
     * isMine is always false and userInfo null here, so a built id for this kind carries no player
     * part.
     */
    public static MessageEntity pointsMessage(PreviousPartyPointsMessage model) {
        return new MessageEntity("stub", "stub", null, null, null, false,
                model.isShowing(), null, null, null, model.getPoints());
    }

    public static MessageEntity textMassage(TextMessage model) {
        return new MessageEntity("stub", "stub", model.getMessage(), null, null, model.isMine(),
                model.isShowing(), model.getUserInfo(), null, null, null);
    }

    public static MessageEntity winnerCombinationMassage(WinnerCombinationMessage model) {
        return new MessageEntity("stub", "stub", null, null, null, model.isMine(),
                model.isShowing(), model.getUserInfo(), model.getReason(), model.getCombinations(), null);
    }

    /**
     * Same result as buildId, including its side effect of overwriting id.
     */
    public Object createId() {
        return buildId();
    }

    public List<String> getCombinations() {
        return combinations;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getPartyId() {
        return partyId;
    }

    public Integer getPhraseId() {
        return phraseId;
    }

    public List<PointsCell> getPointsCellModels() {
        return pointsCellModels;
    }

    public String getReason() {
        return reason;
    }

    public GameUserInfo getUserInfo() {
        return userInfo;
    }

    public List<Combination> getWinnerCombinations() {
        return winnerCombinations;
    }

    public boolean isMine() {
        return isMine;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * The cast routes an untyped key to the String overload; a key that is not a String throws
     * ClassCastException.
     */
    public void setForeignKey(Object key) {
        setForeignKey((String) key);
    }

    @Override
    public String toString() {
        return "MessageEntity{" +
                "phraseId=" + phraseId +
                ", id='" + id + '\'' +
                ", partyId='" + partyId + '\'' +
                ", reason='" + reason + '\'' +
                ", winnerCombinations=" + winnerCombinations +
                ", combinations=" + combinations +
                ", pointsCellModels=" + pointsCellModels +
                ", message='" + message + '\'' +
                ", userInfo=" + userInfo +
                ", isMine=" + isMine +
                ", isShowing=" + isShowing +
                '}';
    }

    /**
     * Joins partyId, then each non-null field, with "_". For example, partyId "p1", player "u7"
     * and message "hi" give "p1_u7_hi_p1", because partyId is appended a second time. A null
     * partyId yields a leading "null".
     */
    public String buildId() {
        String id = String.valueOf(partyId);

        if (userInfo != null) {
            id += "_" + userInfo.getPlayerId();
        }
        if (message != null) {
            id += "_" + message;
        }
        if (phraseId != null) {
            id += "_" + phraseId;
        }
        if (partyId != null) {
            id += "_" + partyId;
        }
        if (combinations != null) {
            // Combination names are concatenated with no separator, so ["A","B"] becomes "AB".
            id += "_" + Stream.of(combinations).map(String::valueOf).collect(Collectors.joining());
        }
        if (reason != null) {
            id += "_" + reason;
        }
        if (winnerCombinations != null) {
            // Flattens every winning combination into its cards' indexes, concatenated; cards with
            // indexes 3 and 12 give "312".
            id += "_" + Stream.of(winnerCombinations)
                    .flatMap(combination -> Stream.of(combination.getCards()))
                    .map(GameCard::getIndex)
                    .map(String::valueOf)
                    .collect(Collectors.joining());
        }
        if (pointsCellModels != null) {
            id += "_" + Stream.of(pointsCellModels)
                    .map(cell -> cell.getPlayersCount() + "" + cell.getPoints())
                    .collect(Collectors.joining());
        }

        // Stores the result on the entity as well as returning it.
        this.id = id;
        return id;
    }

    public void setForeignKey(String key) {
        this.partyId = key;
    }
}
